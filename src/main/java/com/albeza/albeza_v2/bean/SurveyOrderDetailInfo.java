/*
 * Holds the detail of one survey order and its optional reply as plain serializable data, with no
 * logic beyond getters and setters. The outer object puts two booleans, flag and hasReplyDetail,
 * next to the two nested beans. Nothing here ties hasReplyDetail to whether replyDetail is set, so
 * readers should also test the bean for null. SurveyOrderDetailBean holds the order fields and a
 * picture list, and ReplyDetailBean holds the reply fields and a list of the same PicsListBean
 * type. Every setter stores the reference it is given, and every getter returns it, so lists and
 * nested beans are shared with callers, not copied.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and so does each nested bean. Java serialization walks every
 * non-transient field, so if a nested type dropped the interface, writing this object would throw
 * NotSerializableException.
 */
public class SurveyOrderDetailInfo  implements Serializable {

    /**
     * Reads false when never set, as hasReplyDetail does. No method here reads it, so its meaning
     * comes only from whoever fills it.
     */
    private boolean flag;
    /**
     * Starts null and stays null until setSurveyOrderDetail is called; callers must check before
     * reading order fields through it.
     */
    private SurveyOrderDetailBean surveyOrderDetail;
    /**
     * Stored apart from replyDetail and not changed by setReplyDetail, so the two can disagree:
     * for example, true with a null replyDetail, or false with a filled one.
     */
    private boolean hasReplyDetail;
    private ReplyDetailBean replyDetail;
    /**
     * Uses the JavaBeans is-prefix for booleans, so the bean property is named flag.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored nested bean itself, so changes made through it show up in this object.
     */
    public SurveyOrderDetailBean getSurveyOrderDetail() {
        return surveyOrderDetail;
    }

    public void setSurveyOrderDetail(SurveyOrderDetailBean surveyOrderDetail) {
        this.surveyOrderDetail = surveyOrderDetail;
    }

    /**
     * Under the JavaBeans is-prefix rule this getter maps to the property hasReplyDetail, not
     * isHasReplyDetail.
     */
    public boolean isHasReplyDetail() {
        return hasReplyDetail;
    }

    public void setHasReplyDetail(boolean hasReplyDetail) {
        this.hasReplyDetail = hasReplyDetail;
    }

    public ReplyDetailBean getReplyDetail() {
        return replyDetail;
    }

    /**
     * Accepts null. It does not update hasReplyDetail, which must be set on its own if the two are
     * to match.
     */
    public void setReplyDetail(ReplyDetailBean replyDetail) {
        this.replyDetail = replyDetail;
    }

    /**
     * Order fields use snake_case, and their getters take forms such as getAgent_name. Under
     * JavaBeans naming the property names therefore keep the underscores, for example agent_name,
     * and any tool that binds by property name must use those exact keys.
     */
    public static class SurveyOrderDetailBean implements Serializable {

        /**
         * id, urge_num, trans_amount and amount are primitives and read 0 or 0.0 when never set. A
         * zero therefore cannot be told apart from a value that was never supplied.
         */
        private int id;
        private String order_no;
        private String agent_name;
        private String trans_account_no;
        private String user_node;
        private String trans_order_no;
        private String deal_remark;
        private String merchant_no;
        private String agent_no;
        /**
         * trans_time, create_time, last_update_time and reply_end_time are plain Strings. Nothing
         * here parses or checks their format, so comparing or sorting them is left to callers.
         */
        private String trans_time;
        /**
         * trans_amount and amount are the only money values in this bean, and both are held as
         * double, so code that sums or formats them works with binary floating-point values.
         */
        private double trans_amount;
        private String pay_method;
        private String have_add_deduct;
        /**
         * Codes and their display texts come in pairs, such as deal_status with deal_status_value
         * and trans_status with trans_status_value. Each field has its own setter and nothing
         * keeps a pair in step, so code that changes one must set the other.
         */
        private String deal_status;
        private String deal_status_value;
        private String order_status;
        private double amount;
        private String create_time;
        private String last_update_time;
        private String order_type_code;
        private String order_type_code_value;
        private String order_service_code;
        private String order_service_code_value;
        private String acq_reply_status;
        private int urge_num;
        private String trans_status;
        private String trans_status_value;
        private String final_have_look_no;
        private String template_files_name;
        private String trans_order_database;
        private String acq_reference_no;
        private String agent_node;
        private String one_agent_no;
        private String reply_status;
        private String reply_status_value;
        private String reply_end_time;
        private String pa_user_no;
        private String pay_method_value;
        private String order_remark;
        /**
         * Starts null and may stay null or empty when no pictures are supplied. Callers must check
         * before iterating.
         */
        private List<PicsListBean> picsList;

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getDeal_remark() {
            return deal_remark;
        }

        public void setDeal_remark(String deal_remark) {
            this.deal_remark = deal_remark;
        }

        public String getHave_add_deduct() {
            return have_add_deduct;
        }

        public void setHave_add_deduct(String have_add_deduct) {
            this.have_add_deduct = have_add_deduct;
        }

        public String getDeal_status_value() {
            return deal_status_value;
        }

        public void setDeal_status_value(String deal_status_value) {
            this.deal_status_value = deal_status_value;
        }

        public String getOrder_service_code() {
            return order_service_code;
        }

        public void setOrder_service_code(String order_service_code) {
            this.order_service_code = order_service_code;
        }

        public String getUser_node() {
            return user_node;
        }

        public void setUser_node(String user_node) {
            this.user_node = user_node;
        }

        public String getOne_agent_no() {
            return one_agent_no;
        }

        public void setOne_agent_no(String one_agent_no) {
            this.one_agent_no = one_agent_no;
        }

        public String getOrder_type_code() {
            return order_type_code;
        }

        public void setOrder_type_code(String order_type_code) {
            this.order_type_code = order_type_code;
        }

        public String getTemplate_files_name() {
            return template_files_name;
        }

        public void setTemplate_files_name(String template_files_name) {
            this.template_files_name = template_files_name;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getFinal_have_look_no() {
            return final_have_look_no;
        }

        public void setFinal_have_look_no(String final_have_look_no) {
            this.final_have_look_no = final_have_look_no;
        }

        public String getTrans_order_database() {
            return trans_order_database;
        }

        public void setTrans_order_database(String trans_order_database) {
            this.trans_order_database = trans_order_database;
        }

        public String getAcq_reference_no() {
            return acq_reference_no;
        }

        public void setAcq_reference_no(String acq_reference_no) {
            this.acq_reference_no = acq_reference_no;
        }

        /**
         * Returns 0 when id was never set, the same as for an explicit 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
        }

        public String getTrans_status() {
            return trans_status;
        }

        public void setTrans_status(String trans_status) {
            this.trans_status = trans_status;
        }

        public String getDeal_status() {
            return deal_status;
        }

        public void setDeal_status(String deal_status) {
            this.deal_status = deal_status;
        }

        public String getMerchant_no() {
            return merchant_no;
        }

        public void setMerchant_no(String merchant_no) {
            this.merchant_no = merchant_no;
        }

        public double getAmount() {
            return amount;
        }

        /**
         * Stores the double as given; no rounding or range check is applied.
         */
        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getReply_status() {
            return reply_status;
        }

        public void setReply_status(String reply_status) {
            this.reply_status = reply_status;
        }

        public String getOrder_type_code_value() {
            return order_type_code_value;
        }

        public void setOrder_type_code_value(String order_type_code_value) {
            this.order_type_code_value = order_type_code_value;
        }

        public String getTrans_account_no() {
            return trans_account_no;
        }

        public void setTrans_account_no(String trans_account_no) {
            this.trans_account_no = trans_account_no;
        }

        public String getTrans_order_no() {
            return trans_order_no;
        }

        public void setTrans_order_no(String trans_order_no) {
            this.trans_order_no = trans_order_no;
        }

        public String getAgent_no() {
            return agent_no;
        }

        public void setAgent_no(String agent_no) {
            this.agent_no = agent_no;
        }

        public String getTrans_time() {
            return trans_time;
        }

        public void setTrans_time(String trans_time) {
            this.trans_time = trans_time;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getTrans_status_value() {
            return trans_status_value;
        }

        public void setTrans_status_value(String trans_status_value) {
            this.trans_status_value = trans_status_value;
        }

        public double getTrans_amount() {
            return trans_amount;
        }

        public void setTrans_amount(double trans_amount) {
            this.trans_amount = trans_amount;
        }

        /**
         * Returns the stored count as is. Nothing here bounds it, so a negative value passes
         * through unchanged.
         */
        public int getUrge_num() {
            return urge_num;
        }

        public void setUrge_num(int urge_num) {
            this.urge_num = urge_num;
        }

        public String getReply_status_value() {
            return reply_status_value;
        }

        public void setReply_status_value(String reply_status_value) {
            this.reply_status_value = reply_status_value;
        }

        public String getAcq_reply_status() {
            return acq_reply_status;
        }

        public void setAcq_reply_status(String acq_reply_status) {
            this.acq_reply_status = acq_reply_status;
        }

        public String getLast_update_time() {
            return last_update_time;
        }

        public void setLast_update_time(String last_update_time) {
            this.last_update_time = last_update_time;
        }

        public String getOrder_service_code_value() {
            return order_service_code_value;
        }

        public void setOrder_service_code_value(String order_service_code_value) {
            this.order_service_code_value = order_service_code_value;
        }

        public String getReply_end_time() {
            return reply_end_time;
        }

        public void setReply_end_time(String reply_end_time) {
            this.reply_end_time = reply_end_time;
        }

        public String getAgent_node() {
            return agent_node;
        }

        public void setAgent_node(String agent_node) {
            this.agent_node = agent_node;
        }

        public String getPa_user_no() {
            return pa_user_no;
        }

        public void setPa_user_no(String pa_user_no) {
            this.pa_user_no = pa_user_no;
        }

        public String getPay_method_value() {
            return pay_method_value;
        }

        public void setPay_method_value(String pay_method_value) {
            this.pay_method_value = pay_method_value;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this bean.
         */
        public List<PicsListBean> getPicsList() {
            return picsList;
        }

        /**
         * Keeps the caller's list object, not a copy, so later changes to that list show up here;
         * null is accepted.
         */
        public void setPicsList(List<PicsListBean> picsList) {
            this.picsList = picsList;
        }

        /**
         * Holds two strings, aliYunUrl and pictureName, with no checks on either. ReplyDetailBean
         * also uses this class, so changing its fields changes the entries of both picture lists.
         */
        public static class PicsListBean implements Serializable {
            private String aliYunUrl;
            private String pictureName;

            public String getAliYunUrl() {
                return aliYunUrl;
            }

            public void setAliYunUrl(String aliYunUrl) {
                this.aliYunUrl = aliYunUrl;
            }

            public String getPictureName() {
                return pictureName;
            }

            public void setPictureName(String pictureName) {
                this.pictureName = pictureName;
            }
        }
    }
    /**
     * Reply fields are all Strings except id, named in the same snake_case style as the order
     * bean. order_no, agent_node, deal_status, deal_status_value, create_time and last_update_time
     * share names with order fields but are stored separately, so the two beans can hold different
     * values for them.
     */
    public static class ReplyDetailBean implements Serializable{

        private String create_time;
        private String order_no;
        private String mer_mobile;
        private String reply_result_value;
        /**
         * Held as a String even though it is read as a count, so callers must parse it and handle
         * null or non-numeric text themselves.
         */
        private String reply_record_count;
        private String city;
        private String reply_role_no;
        private String deal_status_value;
        private String real_name;
        private String reply_remark;
        private String agent_node;
        private String trans_address;
        private String card_person_name;
        /**
         * reply_result and reply_result_value form another code-and-text pair, set through
         * separate setters and kept consistent only by the caller.
         */
        private String reply_result;
        private String last_update_time;
        private String province;
        private String reply_role_type;
        private String reply_files_name;
        /**
         * The only primitive field in this bean. It reads 0 when never set.
         */
        private int id;
        private String card_person_mobile;
        private String mer_name;
        private String deal_status;
        /**
         * Typed with the nested order class, so reply pictures and order pictures share one entry
         * class. Like the order's list, it is stored and returned by reference.
         */
        private List<SurveyOrderDetailBean.PicsListBean> picsList;

        public List<SurveyOrderDetailBean.PicsListBean> getPicsList() {
            return picsList;
        }

        public void setPicsList(List<SurveyOrderDetailBean.PicsListBean> picsList) {
            this.picsList = picsList;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getMer_mobile() {
            return mer_mobile;
        }

        public void setMer_mobile(String mer_mobile) {
            this.mer_mobile = mer_mobile;
        }

        public String getReply_result_value() {
            return reply_result_value;
        }

        public void setReply_result_value(String reply_result_value) {
            this.reply_result_value = reply_result_value;
        }

        /**
         * Returns the raw text; for example, a stored "3" comes back as the String "3", not the
         * number 3.
         */
        public String getReply_record_count() {
            return reply_record_count;
        }

        public void setReply_record_count(String reply_record_count) {
            this.reply_record_count = reply_record_count;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getReply_role_no() {
            return reply_role_no;
        }

        public void setReply_role_no(String reply_role_no) {
            this.reply_role_no = reply_role_no;
        }

        public String getDeal_status_value() {
            return deal_status_value;
        }

        public void setDeal_status_value(String deal_status_value) {
            this.deal_status_value = deal_status_value;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getReply_remark() {
            return reply_remark;
        }

        public void setReply_remark(String reply_remark) {
            this.reply_remark = reply_remark;
        }

        public String getTrans_address() {
            return trans_address;
        }

        public void setTrans_address(String trans_address) {
            this.trans_address = trans_address;
        }

        public String getCard_person_name() {
            return card_person_name;
        }

        public void setCard_person_name(String card_person_name) {
            this.card_person_name = card_person_name;
        }

        public String getReply_result() {
            return reply_result;
        }

        public void setReply_result(String reply_result) {
            this.reply_result = reply_result;
        }

        public String getLast_update_time() {
            return last_update_time;
        }

        public void setLast_update_time(String last_update_time) {
            this.last_update_time = last_update_time;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getReply_role_type() {
            return reply_role_type;
        }

        public void setReply_role_type(String reply_role_type) {
            this.reply_role_type = reply_role_type;
        }

        public String getReply_files_name() {
            return reply_files_name;
        }

        public void setReply_files_name(String reply_files_name) {
            this.reply_files_name = reply_files_name;
        }

        /**
         * Independent of the order bean's id; setting one does not touch the other.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCard_person_mobile() {
            return card_person_mobile;
        }

        public void setCard_person_mobile(String card_person_mobile) {
            this.card_person_mobile = card_person_mobile;
        }

        public String getMer_name() {
            return mer_name;
        }

        public void setMer_name(String mer_name) {
            this.mer_name = mer_name;
        }

        public String getAgent_node() {
            return agent_node;
        }

        public void setAgent_node(String agent_node) {
            this.agent_node = agent_node;
        }

        public String getDeal_status() {
            return deal_status;
        }

        /**
         * Changes only this bean's deal_status. It leaves deal_status_value and the order bean's
         * deal_status unchanged.
         */
        public void setDeal_status(String deal_status) {
            this.deal_status = deal_status;
        }

    }
}
