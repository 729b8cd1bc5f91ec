/*
 * Read-only holder for one merchant's detail. The nested DataBean combines a merchant info record,
 * transaction totals, flags for which actions may be offered, and lists of bp entries, hardware
 * entries and two key/value series. Nothing here computes or validates. Every getter returns its
 * field directly, and only deserialization can fill the fields, so an absent list or object comes
 * back null rather than empty.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holder for the merchant detail payload; the envelope is read through Result.
 */
public class MenchantDetailInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Special-merchant (acq) status as text; "2" means the special merchant detail can be
         * loaded.
         */
        private String acqMerStatus;
        /**
         * A primitive boolean, so unlike acqMerStatus a missing value reads as false instead of
         * null.
         */
        private boolean showApplyAcqMerButton;
        /**
         * The snake_case name, kept in its getter too, differs from the camelCase fields around
         * it.
         */
        private String acq_into_no;
        /**
         * Both totals are Strings, so they keep their text form and must be parsed before summing
         * or comparing.
         */
        private String allTransMoney;
        private String currentTransMoney;
        /**
         * Primitive flags like this default to false when the payload leaves them out.
         */
        private boolean directMerchant;
        private boolean openAgentUpdateBpSwitch;
        /**
         * A single nested record that is null when omitted, so check it before reading its fields.
         */
        private MerchantInfoBean merchantInfo;
        /**
         * Getters return the held list instance itself, so a caller that adds to or removes from
         * it changes this bean.
         */
        private List<BpDatasBean> bpDatas;
        private List<HardwaresBean> hardwares;
        /**
         * Each entry pairs a key with a text value, and entries are read in whatever order the
         * list holds them.
         */
        private List<SevenDayDatasBean> sevenDayDatas;
        private List<HalfYearDatasBean> halfYearDatas;

        public String getAcqMerStatus() {
            return acqMerStatus;
        }

        public boolean isShowApplyAcqMerButton() {
            return showApplyAcqMerButton;
        }

        public String getAcq_into_no() {
            return acq_into_no;
        }

        public String getAllTransMoney() {
            return allTransMoney;
        }

        public String getCurrentTransMoney() {
            return currentTransMoney;
        }

        public boolean isDirectMerchant() {
            return directMerchant;
        }

        public boolean isOpenAgentUpdateBpSwitch() {
            return openAgentUpdateBpSwitch;
        }

        public MerchantInfoBean getMerchantInfo() {
            return merchantInfo;
        }

        public List<BpDatasBean> getBpDatas() {
            return bpDatas;
        }

        public List<HardwaresBean> getHardwares() {
            return hardwares;
        }

        public List<SevenDayDatasBean> getSevenDayDatas() {
            return sevenDayDatas;
        }

        public List<HalfYearDatasBean> getHalfYearDatas() {
            return halfYearDatas;
        }

        /**
         * Merchant identity and contact fields, all text and null when absent.
         */
        public static class MerchantInfoBean implements Serializable {

            private String merchantNo;
            private String merchantName;
            private String mobilephone;
            private String agentName;

            public String getMerchantNo() {
                return merchantNo;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getAgentName() {
                return agentName;
            }
        }

        /**
         * One bp row whose status and transaction amount are both kept as text.
         */
        public static class BpDatasBean implements Serializable {

            private String bpId;
            private String bpName;
            private String bpStatus;
            private String transAmount;

            public String getBpId() {
                return bpId;
            }

            public String getBpName() {
                return bpName;
            }

            public String getBpStatus() {
                return bpStatus;
            }

            public String getTransAmount() {
                return transAmount;
            }
        }

        /**
         * A key, value and description triple, the same shape as OptionTypeInfo but a separate
         * type without a checked flag.
         */
        public static class HardwaresBean implements Serializable {

            private String key;
            private String value;
            private String description;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public String getDescription() {
                return description;
            }
        }

        /**
         * The seven-day and half-year points share this two-field shape but are separate classes,
         * so a list of one cannot be assigned to the other.
         */
        public static class SevenDayDatasBean implements Serializable {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class HalfYearDatasBean implements Serializable {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
