/*
 * Maps the acquiring-merchant response: an envelope with code, message, count and success, and a
 * data part with the merchant record, its files, and its product lines with their replacement
 * options. Every nested bean is Serializable because Java serialization writes the whole object
 * graph, and one bean that was not would make writing the Bundle fail. SpecialMerProductAdapter
 * reads ProductListBean and hands its CanReplaceBpListBean options to the selector;
 * ChangeBusinessInfo pairs a current product id with a new one. All business values are strings,
 * kept as received.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An acquiring-merchant entry: the answer to initialising a special-merchant application and to
 * an entry's detail. Its beans travel between screens in a Bundle, so they are Serializable.
 */
public class AcqMerDetailInfo implements Serializable {

    /**
     * code : 200
     * message : null
     * count : 0
     * success : true
     */

    private DataBean data;
    /**
     * An int, so a response without code leaves it at 0.
     */
    private int code;
    private String message;
    /**
     * Defaults to 0 when absent, as it is in the sample.
     */
    private int count;
    /**
     * Check this before reading data; the sample response shows message as null even on success.
     */
    private boolean success;

    /**
     * Null when the response has no data part.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * boolean fields default to false, so a response that leaves success out reads as a failure.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Carries the merchant record and its product list; either may be null when the response
     * leaves it out.
     */
    public static class DataBean implements Serializable {

        /**
         * Separate from AcqMerInfoBean.specialIndustry; the two are not linked. This one also has
         * no setter.
         */
        private String specialIndustry;
        /**
         * Has no setter, so code outside the class cannot replace it.
         */
        private List<AcqMerFileInfoListBean> acqMerFileInfoList;
        /**
         * Null when absent, so every read through it needs a null check first.
         */
        private AcqMerInfoBean acqMerInfo;
        /**
         * May be null or empty; iterate only after a null check.
         */
        private List<ProductListBean> productList;

        public String getSpecialIndustry() {
            return specialIndustry;
        }

        public List<AcqMerFileInfoListBean> getAcqMerFileInfoList() {
            return acqMerFileInfoList;
        }

        public AcqMerInfoBean getAcqMerInfo() {
            return acqMerInfo;
        }

        public void setAcqMerInfo(AcqMerInfoBean acqMerInfo) {
            this.acqMerInfo = acqMerInfo;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * Merchant application record. Field names are snake_case so that they match the response
         * keys.
         */
        public static class AcqMerInfoBean implements Serializable {

            private String id;
            private String specialIndustry;
            /**
             * Separate from audit_status; nothing in this class relates the two.
             */
            private String acqMerStatus;
            private String merchant_no;
            /**
             * Held as one string; nothing here parses it into ChangeBusinessInfo or anything else.
             */
            private String change_mer_business_info;
            private String merchant_type;
            private String merchant_name;
            private String legal_person;
            private String legal_person_id;
            /**
             * Holds a digest of the ID number, not the number itself; compare it with
             * legal_person_id_md5 to tell whether the ID changed.
             */
            private String up_legal_person_id_md5;
            private String legal_person_id_md5;
            /**
             * Dates are kept as raw strings in whatever format the server sends; parse them before
             * comparing.
             */
            private String id_valid_start;
            /**
             * The end of the ID validity window, a raw string like id_valid_start.
             */
            private String id_valid_end;
            /**
             * The merchant's own address parts, kept apart from the account_province group below;
             * nothing here joins them.
             */
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * one_scope and two_scope each have a matching _name field. Each pair is set
             * independently, so change both together.
             */
            private String one_scope;
            private String two_scope;
            private String charter_name;
            private String charter_no;
            /**
             * The charter validity bounds are raw strings as well and must be parsed before any
             * comparison.
             */
            private String charter_valid_start;
            private String charter_valid_end;
            private String account_type;
            private String bank_no;
            /**
             * Holds a digest paired with bank_no_md5; the same comparison rule applies to the bank
             * card number.
             */
            private String up_bank_no_md5;
            private String bank_no_md5;
            private String account_name;
            private String account_bank;
            /**
             * The location of the settlement account, separate from the merchant's province, city
             * and district.
             */
            private String account_province;
            private String account_city;
            private String account_district;
            private String bank_branch;
            private String line_number;
            private String acq_into_no;
            private String into_source;
            private String mcc;
            /**
             * Status code as a string; compare it as text.
             */
            private String audit_status;
            /**
             * A raw string, like the other times in this record.
             */
            private String audit_time;
            /**
             * create_time and update_time are raw strings; ordering records by them needs parsing
             * first.
             */
            private String create_time;
            private String agent_no;
            private String one_agent_no;
            private String examination_opinions;
            private String one_scope_name;
            private String two_scope_name;
            private String update_time;



            /**
             * These accessors are plain reads and writes with no checks or conversions. A setter
             * changes only this bean and notifies no view.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getTwo_scope() {
                return two_scope;
            }

            public void setTwo_scope(String two_scope) {
                this.two_scope = two_scope;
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

            public String getInto_source() {
                return into_source;
            }

            public void setInto_source(String into_source) {
                this.into_source = into_source;
            }

            public String getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(String audit_status) {
                this.audit_status = audit_status;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getAgent_no() {
                return agent_no;
            }

            public void setAgent_no(String agent_no) {
                this.agent_no = agent_no;
            }

            public String getOne_agent_no() {
                return one_agent_no;
            }

            public void setOne_agent_no(String one_agent_no) {
                this.one_agent_no = one_agent_no;
            }

            public String getExamination_opinions() {
                return examination_opinions;
            }

            public void setExamination_opinions(String examination_opinions) {
                this.examination_opinions = examination_opinions;
            }

            /**
             * The mcc accessors sit after examination_opinions, and the specialIndustry and
             * acqMerStatus ones at the end, out of field order.
             */
            public String getMcc() {
                return mcc;
            }

            public void setMcc(String mcc) {
                this.mcc = mcc;
            }

            public String getOne_scope_name() {
                return one_scope_name;
            }

            public void setOne_scope_name(String one_scope_name) {
                this.one_scope_name = one_scope_name;
            }

            public String getTwo_scope_name() {
                return two_scope_name;
            }

            public void setTwo_scope_name(String two_scope_name) {
                this.two_scope_name = two_scope_name;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }


            /**
             * Reads this record's own specialIndustry, not DataBean's.
             */
            public String getSpecialIndustry() {
                return specialIndustry;
            }

            public void setSpecialIndustry(String specialIndustry) {
                this.specialIndustry = specialIndustry;
            }

            public String getAcqMerStatus() {
                return acqMerStatus;
            }

            public void setAcqMerStatus(String acqMerStatus) {
                this.acqMerStatus = acqMerStatus;
            }
        }

        /**
         * One file of the application, described by a type and a URL, both strings, with no
         * setters.
         */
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

            /**
             * Only the constructor and setNewBpId write these ids, and no getter reads them.
             */
            private String bpId;
            private String newBpId;

            /**
             * Leaves both ids null.
             */
            public ChangeBusinessInfo() {
            }

            public ChangeBusinessInfo(String bpId, String newBpId) {
                this.bpId = bpId;
                this.newBpId = newBpId;
            }

            /**
             * Only newBpId can change after construction; bpId is fixed by the two-argument
             * constructor, or stays null.
             */
            public void setNewBpId(String newBpId) {
                this.newBpId = newBpId;
            }
        }

        /**
         * One product line. The sample response shows canReplaceBpList as an empty array when
         * there are no alternatives.
         */
        public static class ProductListBean implements Serializable {
            /**
             * bpId : 10000100
             * bpName : 微信扫码支付
             * canReplaceBpList : []
             */

            private String bpId;
            /**
             * Shown as the product name by SpecialMerProductAdapter, which writes "" for null.
             */
            private String bpName;
            /**
             * Pairs with bpId; kept separate so both the current and the replacement product ids
             * can be carried together.
             */
            private String newBpId;
            private String bpStatus;
            private String transAmount;
            private String merchantNo;
            /**
             * The adapter reads only currBpName. currBpId is not shown, and nothing updates it
             * along with the name.
             */
            private String currBpId;
            /**
             * Shown in the row's tappable slot; null or empty shows the 请选择 prompt.
             */
            private String currBpName;
            private String mbpId;
            /**
             * The list of products this one can be replaced by.
             */
            private List<CanReplaceBpListBean> canReplaceBpList;


            public String getMbpId() {
                return mbpId;
            }

            public void setMbpId(String mbpId) {
                this.mbpId = mbpId;
            }

            public String getBpId() {
                return bpId;
            }

            public void setBpId(String bpId) {
                this.bpId = bpId;
            }

            public String getBpName() {
                return bpName;
            }

            public void setBpName(String bpName) {
                this.bpName = bpName;
            }

            public String getNewBpId() {
                return newBpId;
            }

            public void setNewBpId(String newBpId) {
                this.newBpId = newBpId;
            }

            public String getBpStatus() {
                return bpStatus;
            }

            public void setBpStatus(String bpStatus) {
                this.bpStatus = bpStatus;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public void setTransAmount(String transAmount) {
                this.transAmount = transAmount;
            }

            public String getMerchantNo() {
                return merchantNo;
            }

            public void setMerchantNo(String merchantNo) {
                this.merchantNo = merchantNo;
            }

            public String getCurrBpId() {
                return currBpId;
            }

            public void setCurrBpId(String currBpId) {
                this.currBpId = currBpId;
            }

            public String getCurrBpName() {
                return currBpName;
            }

            /**
             * A plain write; the row shows the new name only once the adapter rebinds it.
             */
            public void setCurrBpName(String currBpName) {
                this.currBpName = currBpName;
            }

            /**
             * Passed unchanged to OnProductItemListener.showProductSelector on a tap. It may be
             * null, or empty when there are no alternatives.
             */
            public List<CanReplaceBpListBean> getCanReplaceBpList() {
                return canReplaceBpList;
            }

            /**
             * The adapter reads the options from the item at tap time, so a new list takes effect
             * on the next tap without a rebind.
             */
            public void setCanReplaceBpList(List<CanReplaceBpListBean> canReplaceBpList) {
                this.canReplaceBpList = canReplaceBpList;
            }

            /**
             * Has the same fields as ProductListBean, except that canReplaceBpList is a String, so
             * nesting stops after one level.
             */
            public static class CanReplaceBpListBean implements Serializable {

                /**
                 * Uses the same field names as ProductListBean, so an option carries its id and
                 * name under the same keys as a product line.
                 */
                private String bpId;
                private String bpName;
                private String newBpId;
                private String bpStatus;
                private String transAmount;
                private String merchantNo;
                private String currBpId;
                private String currBpName;
                private String mbpId;
                /**
                 * A String here, not a list; a nested array in this position would not bind to
                 * this field.
                 */
                private String canReplaceBpList;


                public String getMbpId() {
                    return mbpId;
                }

                public void setMbpId(String mbpId) {
                    this.mbpId = mbpId;
                }

                public String getBpId() {
                    return bpId;
                }

                public void setBpId(String bpId) {
                    this.bpId = bpId;
                }

                /**
                 * To show a chosen option in a product row, this name has to be written to that
                 * row's currBpName, which is what the adapter displays.
                 */
                public String getBpName() {
                    return bpName;
                }

                public void setBpName(String bpName) {
                    this.bpName = bpName;
                }

                public String getNewBpId() {
                    return newBpId;
                }

                public void setNewBpId(String newBpId) {
                    this.newBpId = newBpId;
                }

                public String getBpStatus() {
                    return bpStatus;
                }

                public void setBpStatus(String bpStatus) {
                    this.bpStatus = bpStatus;
                }

                public String getTransAmount() {
                    return transAmount;
                }

                public void setTransAmount(String transAmount) {
                    this.transAmount = transAmount;
                }

                public String getMerchantNo() {
                    return merchantNo;
                }

                public void setMerchantNo(String merchantNo) {
                    this.merchantNo = merchantNo;
                }

                public String getCurrBpId() {
                    return currBpId;
                }

                public void setCurrBpId(String currBpId) {
                    this.currBpId = currBpId;
                }

                public String getCurrBpName() {
                    return currBpName;
                }

                public void setCurrBpName(String currBpName) {
                    this.currBpName = currBpName;
                }

                /**
                 * Returns the raw text value; it is not parsed into a list.
                 */
                public String getCanReplaceBpList() {
                    return canReplaceBpList;
                }

                public void setCanReplaceBpList(String canReplaceBpList) {
                    this.canReplaceBpList = canReplaceBpList;
                }
            }
        }
    }
}
