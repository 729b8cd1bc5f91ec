package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one acquiring-merchant entry. The nested beans are passed between screens in a
 * Bundle, so they all implement Serializable.
 */
public class AcqMerDetailInfo implements Serializable {

    public static class DataBean implements Serializable {

        private String specialIndustry;
        private AcqMerInfoBean acqMerInfo;
        private List<AcqMerFileInfoListBean> acqMerFileInfoList;
        private List<ProductListBean> productList;

        public String getSpecialIndustry() {
            return specialIndustry;
        }

        public AcqMerInfoBean getAcqMerInfo() {
            return acqMerInfo;
        }

        public List<AcqMerFileInfoListBean> getAcqMerFileInfoList() {
            return acqMerFileInfoList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class AcqMerInfoBean implements Serializable {

            private String merchant_no;
            /**
             * JSON text of {"changeBusinessInfo":[...]}, built from ChangeBusinessInfo entries.
             */
            private String change_mer_business_info;
            /**
             * 1 or 2, see R.array.receivingmerchant_type.
             */
            private String merchant_type;
            private String merchant_name;
            private String legal_person;
            private String legal_person_id;
            /**
             * md5 of an edited ID number; empty when the masked number was left as is.
             */
            private String up_legal_person_id_md5;
            private String legal_person_id_md5;
            private String id_valid_start;
            private String id_valid_end;
            private String province;
            private String city;
            private String district;
            private String address;
            private String one_scope;
            private String one_scope_name;
            private String two_scope;
            private String two_scope_name;
            private String specialIndustry;
            private String charter_name;
            private String charter_no;
            private String charter_valid_start;
            private String charter_valid_end;
            /**
             * 1 or 2, see R.array.account_type.
             */
            private String account_type;
            private String bank_no;
            /**
             * md5 of an edited card number; empty when the masked number was left as is.
             */
            private String up_bank_no_md5;
            private String bank_no_md5;
            private String account_name;
            private String account_bank;
            private String account_province;
            private String account_city;
            private String account_district;
            private String bank_branch;
            private String line_number;
            private String acq_into_no;
            private String audit_status;
            private String examination_opinions;
            private String create_time;
            private String update_time;
            private String agent_no;
            private String one_agent_no;
            private String acqMerStatus;

            public String getMerchant_no() {
                return merchant_no;
            }

            public void setMerchant_no(String merchant_no) {
                this.merchant_no = merchant_no;
            }

            public String getChange_mer_business_info() {
                return change_mer_business_info;
            }

            public void setChange_mer_business_info(String change_mer_business_info) {
                this.change_mer_business_info = change_mer_business_info;
            }

            public String getMerchant_type() {
                return merchant_type;
            }

            public void setMerchant_type(String merchant_type) {
                this.merchant_type = merchant_type;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public String getLegal_person() {
                return legal_person;
            }

            public void setLegal_person(String legal_person) {
                this.legal_person = legal_person;
            }

            public String getLegal_person_id() {
                return legal_person_id;
            }

            public void setLegal_person_id(String legal_person_id) {
                this.legal_person_id = legal_person_id;
            }

            public String getUp_legal_person_id_md5() {
                return up_legal_person_id_md5;
            }

            public void setUp_legal_person_id_md5(String up_legal_person_id_md5) {
                this.up_legal_person_id_md5 = up_legal_person_id_md5;
            }

            public String getLegal_person_id_md5() {
                return legal_person_id_md5;
            }

            public void setLegal_person_id_md5(String legal_person_id_md5) {
                this.legal_person_id_md5 = legal_person_id_md5;
            }

            public String getId_valid_start() {
                return id_valid_start;
            }

            public void setId_valid_start(String id_valid_start) {
                this.id_valid_start = id_valid_start;
            }

            public String getId_valid_end() {
                return id_valid_end;
            }

            public void setId_valid_end(String id_valid_end) {
                this.id_valid_end = id_valid_end;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getOne_scope() {
                return one_scope;
            }

            public void setOne_scope(String one_scope) {
                this.one_scope = one_scope;
            }

            public String getOne_scope_name() {
                return one_scope_name;
            }

            public void setOne_scope_name(String one_scope_name) {
                this.one_scope_name = one_scope_name;
            }

            public String getTwo_scope() {
                return two_scope;
            }

            public void setTwo_scope(String two_scope) {
                this.two_scope = two_scope;
            }

            public String getTwo_scope_name() {
                return two_scope_name;
            }

            public void setTwo_scope_name(String two_scope_name) {
                this.two_scope_name = two_scope_name;
            }

            public String getSpecialIndustry() {
                return specialIndustry;
            }

            public void setSpecialIndustry(String specialIndustry) {
                this.specialIndustry = specialIndustry;
            }

            public String getCharter_name() {
                return charter_name;
            }

            public void setCharter_name(String charter_name) {
                this.charter_name = charter_name;
            }

            public String getCharter_no() {
                return charter_no;
            }

            public void setCharter_no(String charter_no) {
                this.charter_no = charter_no;
            }

            public String getCharter_valid_start() {
                return charter_valid_start;
            }

            public void setCharter_valid_start(String charter_valid_start) {
                this.charter_valid_start = charter_valid_start;
            }

            public String getCharter_valid_end() {
                return charter_valid_end;
            }

            public void setCharter_valid_end(String charter_valid_end) {
                this.charter_valid_end = charter_valid_end;
            }

            public String getAccount_type() {
                return account_type;
            }

            public void setAccount_type(String account_type) {
                this.account_type = account_type;
            }

            public String getBank_no() {
                return bank_no;
            }

            public void setBank_no(String bank_no) {
                this.bank_no = bank_no;
            }

            public String getUp_bank_no_md5() {
                return up_bank_no_md5;
            }

            public void setUp_bank_no_md5(String up_bank_no_md5) {
                this.up_bank_no_md5 = up_bank_no_md5;
            }

            public String getBank_no_md5() {
                return bank_no_md5;
            }

            public void setBank_no_md5(String bank_no_md5) {
                this.bank_no_md5 = bank_no_md5;
            }

            public String getAccount_name() {
                return account_name;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public String getAccount_bank() {
                return account_bank;
            }

            public void setAccount_bank(String account_bank) {
                this.account_bank = account_bank;
            }

            public String getAccount_province() {
                return account_province;
            }

            public void setAccount_province(String account_province) {
                this.account_province = account_province;
            }

            public String getAccount_city() {
                return account_city;
            }

            public void setAccount_city(String account_city) {
                this.account_city = account_city;
            }

            public String getAccount_district() {
                return account_district;
            }

            public void setAccount_district(String account_district) {
                this.account_district = account_district;
            }

            public String getBank_branch() {
                return bank_branch;
            }

            public void setBank_branch(String bank_branch) {
                this.bank_branch = bank_branch;
            }

            public String getLine_number() {
                return line_number;
            }

            public void setLine_number(String line_number) {
                this.line_number = line_number;
            }

            public String getAcq_into_no() {
                return acq_into_no;
            }

            public void setAcq_into_no(String acq_into_no) {
                this.acq_into_no = acq_into_no;
            }

            public String getAudit_status() {
                return audit_status;
            }

            public String getExamination_opinions() {
                return examination_opinions;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setAgent_no(String agent_no) {
                this.agent_no = agent_no;
            }

            public void setOne_agent_no(String one_agent_no) {
                this.one_agent_no = one_agent_no;
            }

            public String getAcqMerStatus() {
                return acqMerStatus;
            }

            public void setAcqMerStatus(String acqMerStatus) {
                this.acqMerStatus = acqMerStatus;
            }
        }

        public static class AcqMerFileInfoListBean implements Serializable {

            private String file_type;
            private String file_url;

            public String getFile_type() {
                return file_type;
            }

            public String getFile_url() {
                return file_url;
            }
        }

        /**
         * One product change sent with an edited entry: the merchant's current product and the one
         * chosen to replace it.
         */
        public static class ChangeBusinessInfo implements Serializable {

            private String bpId;
            private String newBpId;

            public ChangeBusinessInfo() {
            }

            public ChangeBusinessInfo(String bpId, String newBpId) {
                this.bpId = bpId;
                this.newBpId = newBpId;
            }

            public void setNewBpId(String newBpId) {
                this.newBpId = newBpId;
            }
        }

        public static class ProductListBean implements Serializable {

            private String bpId;
            private String currBpId;
            private String currBpName;

            public String getBpId() {
                return bpId;
            }

            public String getCurrBpId() {
                return currBpId;
            }

            public void setCurrBpId(String currBpId) {
                this.currBpId = currBpId;
            }

            public void setCurrBpName(String currBpName) {
                this.currBpName = currBpName;
            }

            public String getCurrBpName() {
                return currBpName;
            }

            private String bpName;
            private List<CanReplaceBpListBean> canReplaceBpList;

            public String getBpName() {
                return bpName;
            }

            public List<CanReplaceBpListBean> getCanReplaceBpList() {
                return canReplaceBpList;
            }

            public static class CanReplaceBpListBean implements Serializable {

                private String bpId;
                private String bpName;

                public String getBpId() {
                    return bpId;
                }

                public String getBpName() {
                    return bpName;
                }
            }
        }
    }
}
