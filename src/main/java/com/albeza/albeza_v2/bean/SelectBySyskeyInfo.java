/*
 * Holds seventeen String fields, each with one getter and setter, and a toString that prints all
 * of them. It does nothing beyond storage: no defaults, trimming or validation, so every unset
 * field stays null. The fields ending in _start and _end are independent strings, and nothing here
 * checks their format or that a start comes before its end.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the id Java serialization uses is derived from the
 * class shape and changes whenever a field is added, removed or retyped.
 */
public class SelectBySyskeyInfo implements Serializable {

    private String agent_name;
    private String acq_merchant_no;
    private String order_no;
    private String acq_reference_no; // 受理流水号
    private String trans_account_no; // 交易账户号
    private String order_type_code; // 交易类型
    private String order_service_code; // 反馈类型
    private String reply_status; // 回复状态
    private String agent_issue_deal_status;
    /**
     * flag is a String like the rest, so the stored marker is not limited to true or false.
     */
    private String flag;
    private String pay_method; // 支付方式
    private String trans_status; // 交易状态
    /**
     * Each of the four time fields is a String, so any format the caller chooses is stored as
     * given. Comparing two of them as text orders correctly only when they share a fixed-width
     * format such as yyyy-MM-dd HH:mm:ss.
     */
    private String create_time_start;
    private String create_time_end;
    private String reply_end_time_start;
    private String reply_end_time_end;
    /**
     * agent_node is also a String on InviteFriendsInfo.DataBean.ListBean, so a value read from one
     * can be set on the other without conversion.
     */
    private String agent_node; // 代理商编号

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getAcq_merchant_no() {
        return acq_merchant_no;
    }

    public void setAcq_merchant_no(String acq_merchant_no) {
        this.acq_merchant_no = acq_merchant_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getAcq_reference_no() {
        return acq_reference_no;
    }

    public void setAcq_reference_no(String acq_reference_no) {
        this.acq_reference_no = acq_reference_no;
    }

    public String getTrans_account_no() {
        return trans_account_no;
    }

    public void setTrans_account_no(String trans_account_no) {
        this.trans_account_no = trans_account_no;
    }

    public String getOrder_type_code() {
        return order_type_code;
    }

    public void setOrder_type_code(String order_type_code) {
        this.order_type_code = order_type_code;
    }

    public String getOrder_service_code() {
        return order_service_code;
    }

    public void setOrder_service_code(String order_service_code) {
        this.order_service_code = order_service_code;
    }

    public String getReply_status() {
        return reply_status;
    }

    public void setReply_status(String reply_status) {
        this.reply_status = reply_status;
    }

    public String getAgent_issue_deal_status() {
        return agent_issue_deal_status;
    }

    public void setAgent_issue_deal_status(String agent_issue_deal_status) {
        this.agent_issue_deal_status = agent_issue_deal_status;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getTrans_status() {
        return trans_status;
    }

    public void setTrans_status(String trans_status) {
        this.trans_status = trans_status;
    }

    public String getCreate_time_start() {
        return create_time_start;
    }

    public void setCreate_time_start(String create_time_start) {
        this.create_time_start = create_time_start;
    }

    public String getCreate_time_end() {
        return create_time_end;
    }

    public void setCreate_time_end(String create_time_end) {
        this.create_time_end = create_time_end;
    }

    public String getReply_end_time_start() {
        return reply_end_time_start;
    }

    public void setReply_end_time_start(String reply_end_time_start) {
        this.reply_end_time_start = reply_end_time_start;
    }

    public String getReply_end_time_end() {
        return reply_end_time_end;
    }

    public void setReply_end_time_end(String reply_end_time_end) {
        this.reply_end_time_end = reply_end_time_end;
    }

    public String getAgent_node() {
        return agent_node;
    }

    public void setAgent_node(String agent_node) {
        this.agent_node = agent_node;
    }

    /**
     * Concatenates every field in declaration order, each wrapped in single quotes, and a null
     * field prints as 'null' because string concatenation renders null that way. Example: with
     * only order_no set to A1, the result starts SelectBySyskeyInfo{agent_name='null',
     * acq_merchant_no='null', order_no='A1' and shows 'null' for every later field.
     */
    @Override
    public String toString() {
        return "SelectBySyskeyInfo{" +
                "agent_name='" + agent_name + '\'' +
                ", acq_merchant_no='" + acq_merchant_no + '\'' +
                ", order_no='" + order_no + '\'' +
                ", acq_reference_no='" + acq_reference_no + '\'' +
                ", trans_account_no='" + trans_account_no + '\'' +
                ", order_type_code='" + order_type_code + '\'' +
                ", order_service_code='" + order_service_code + '\'' +
                ", reply_status='" + reply_status + '\'' +
                ", agent_issue_deal_status='" + agent_issue_deal_status + '\'' +
                ", flag='" + flag + '\'' +
                ", pay_method='" + pay_method + '\'' +
                ", trans_status='" + trans_status + '\'' +
                ", create_time_start='" + create_time_start + '\'' +
                ", create_time_end='" + create_time_end + '\'' +
                ", reply_end_time_start='" + reply_end_time_start + '\'' +
                ", reply_end_time_end='" + reply_end_time_end + '\'' +
                ", agent_node='" + agent_node + '\'' +
                '}';
    }
}
