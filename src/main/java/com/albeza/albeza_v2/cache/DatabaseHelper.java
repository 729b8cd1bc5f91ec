/*
 * Opens a SQLite database at schema version 101 whose file name is built from the agent number
 * current at construction. onCreate builds four tables in one transaction and then replays
 * onUpgrade from 100. onUpgrade walks version numbers one at a time and runs each step's table
 * creation. Every statement is a CREATE TABLE IF NOT EXISTS from DatabaseTables, so repeated steps
 * leave existing tables alone.
 */
package com.albeza.albeza_v2.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.albeza.albeza_v2.api.UserManager;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME_PREFIX = "PerAgent_";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files, passing their
     * stored version as oldVersion.
     */
    private static final int DB_VERSION = 101;

    private String logTag = "DatabaseHelper";

    /**
     * The file is fixed once per helper: agent number A1 gives PerAgent_A1, and by string
     * concatenation a null agent number gives PerAgent_null.
     */
    public DatabaseHelper(Context context, String name) {
        // The name argument is ignored. The file name comes from UserManager.getInstance().
        super(context, DB_NAME_PREFIX + UserManager.getInstance().getAgentNo(), null, DB_VERSION);
        Log.v(logTag, "创建数据库---> PerAgent_" + UserManager.getInstance().getAgentNo());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (db != null) {
            // The four creates and the replayed upgrade share one transaction, which
            // setTransactionSuccessful marks for commit before endTransaction.
            db.beginTransaction();
            db.execSQL(DatabaseTables.CREATE_DEVMANAGE_TABLE.toString());
            db.execSQL(DatabaseTables.CREATE_DEVCANBACK_TABLE.toString());
            db.execSQL(DatabaseTables.CREATE_DEVCANBACK_SN_TABLE.toString());
            db.execSQL(DatabaseTables.CREATE_ACTIVATION_CODE_TABLE.toString());
            // Trace: with oldVersion 100 and newVersion 101, case 100 runs once, then
            // upgradeVersion becomes 101 and the loop stops. The table already exists, so IF NOT
            // EXISTS makes that step a no-op.
            onUpgrade(db, 100, DB_VERSION);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int upgradeVersion = oldVersion;
        // Each pass runs the step for the current version and then advances by one. Case 101 runs
        // only when newVersion is above 101, and versions with no case simply advance.
        while (!(upgradeVersion >= newVersion)) {
            switch (upgradeVersion) {
                case 100:
                    this.createDevManageTable(db);
                    break;
                case 101:
                    this.createTables(db);
                    break;
            }
            upgradeVersion++;
        }

    }

    /**
     * 从100升级到101  数据库增加表 devmanage_table
     */
    private void createDevManageTable(SQLiteDatabase db) {
        db.execSQL(DatabaseTables.CREATE_DEVMANAGE_TABLE.toString());
    }

    /**
     * 数据库增加表 devmanage_table  devcanback_table  activation_code_table
     */
    private void createTables(SQLiteDatabase db) {
        db.execSQL(DatabaseTables.CREATE_DEVMANAGE_TABLE.toString());
        db.execSQL(DatabaseTables.CREATE_DEVCANBACK_TABLE.toString());
        db.execSQL(DatabaseTables.CREATE_ACTIVATION_CODE_TABLE.toString());
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Plain delegation; the first open of the file is what triggers onCreate or onUpgrade.
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    private void seedDefaultData(SQLiteDatabase db) {
        db.beginTransaction();
        // One ContentValues object is reused for all three inserts, so it is cleared before each
        // one to keep one table's keys out of the next insert.
        ContentValues values = new ContentValues();
        values.clear();//devmanage_table空白数据
        values.put("collection_code", "");
        values.put("create_time", "");
        values.put("agent_name", "");
        values.put("cashier_no", "");
        values.put("agent_no", "");
        values.put("need_check", 0);
        values.put("type", "");
        values.put("open_status", "");
        values.put("activity_type", "");
        values.put("last_check_in_time", "");
        values.put("id", 0);
        values.put("SN", "");
        values.put("PSAM_NO", "");
        values.put("agent_node", "");
        db.insert("devmanage_table", null, values);

        values.clear();//devcanback_table 空白数据
        values.put("terminalId", "");
        values.put("typeName", "");
        values.put("sn", "");
        values.put("isClickSelection",false);
        values.put("isClickCart",false);
        db.insert("devcanback_table", null, values);

        values.clear();//devcanback_sn_table 空白数据
        values.put("snId", "");
        values.put("sn", "");
        db.insert("devcanback_sn_table", null, values);

        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
