/*
 * Defines the table names and their CREATE TABLE IF NOT EXISTS statements as shared constants.
 * DatabaseHelper turns these into SQL with toString() during creation and upgrade.
 */
package com.albeza.albeza_v2.cache;

public class DatabaseTables {
    //设备管理表
    public static final String DEVMANAGE_TABLE = "devmanage_table";
    //可退设备表
    public static final String DEVCANBACK_TABLE = "devcanback_table";
    //可退设备SN表
    public static final String DEVCANBACK_SN_TABLE = "devcanback_sn_table";
    public static final String ACTIVATION_CODE_TABLE = "activation_code_table";

    /**
     * StringBuffer is mutable, so an append on any of these shared constants would change the SQL
     * that every later caller gets.
     */
    public static final StringBuffer CREATE_DEVMANAGE_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS ")
            .append(DEVMANAGE_TABLE).append("(")
            .append("id integer,")
            .append("collection_code text,")
            .append("merchant_no text,")
            .append("create_time text,")
            .append("agent_name text,")
            .append("cashier_no text,")
            .append("merchant_name text,")
            .append("agent_no text,")
            .append("need_check integer,")
            .append("type text,")
            .append("terminal_id text,")
            .append("open_status text,")
            .append("start_time text,")
            .append("isClickSelection boolean,")
            .append("bp_id text,")
            .append("activity_type text,")
            .append("last_check_in_time text,")
            .append("SN text,")
            .append("PSAM_NO text,")
            .append("agent_node text")
            .append(")");

    /**
     * SQLite matches column names without regard to case, so the SN column here also answers to
     * sn. The boolean type name gets numeric affinity because SQLite has no boolean storage class.
     */
    public static final StringBuffer CREATE_DEVCANBACK_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS ")
            .append(DEVCANBACK_TABLE).append("(")
            .append("terminalId text,")
            .append("typeName text,")
            .append("SN text,")
            .append("isClickSelection boolean")
            .append(")");

    public static final StringBuffer CREATE_DEVCANBACK_SN_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS ")
            .append(DEVCANBACK_SN_TABLE).append("(")
            .append("snId text,")
            .append("SN text")
            .append(")");

    /**
     * Has a single text id column, unlike the integer id in the device management table.
     */
    public static final StringBuffer CREATE_ACTIVATION_CODE_TABLE = new StringBuffer("CREATE TABLE IF NOT EXISTS ")
            .append(ACTIVATION_CODE_TABLE).append("(")
            .append("id text")
            .append(")");


}
