/*
 * DataBean splits a merchant's saved record into five parts: basic info, filled-in required items,
 * service rates, service quotas and required photos. Every nested class has getters only, so
 * changing a value means building new objects rather than editing these. Because the parts are
 * Java-serialized, adding, removing or renaming a field changes the default serialVersionUID.
 * Copies cached before the change then fail to load.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant's saved details, read back to show or edit them. The parts are cached with
 * SpUtils.saveObject, so they implement Serializable.
 */
public class InsertMerDetailInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * Returns null when the key was absent, so check it before reading any merchant field.
         */
        private MerInfoBean merInfo;
        /**
         * Holds text answers to required items. Each is tagged by an mri_id that says what its
         * content holds.
         */
        private List<PrayerRequireItemListBean> prayerRequireItemList;
        /**
         * Holds one entry per service and card type with its full rate setup, including ladder
         * tiers.
         */
        private List<MerServiceRateListBean> merServiceRateList;
        private List<MerServiceQuotaListBean> merServiceQuotaList;
        /**
         * Holds the required photo items. Their mri_id is text, so ordering them needs a numeric
         * parse.
         */
        private List<PhotoRequireItemListBean> photoRequireItemList;

        public MerInfoBean getMerInfo() {
            return merInfo;
        }

        public List<PrayerRequireItemListBean> getPrayerRequireItemList() {
            return prayerRequireItemList;
        }

        public List<MerServiceRateListBean> getMerServiceRateList() {
            return merServiceRateList;
        }

        public List<MerServiceQuotaListBean> getMerServiceQuotaList() {
            return merServiceQuotaList;
        }

        public List<PhotoRequireItemListBean> getPhotoRequireItemList() {
            return photoRequireItemList;
        }

        /**
         * Holds the merchant basics. Type codes sit beside their display names (businessType with
         * businessTypeName, industryType with industryTypeName). InsertMerParams.MerInfo has the
         * same pairs with names ending in Str instead of Name, so copying between them has to map
         * those names by hand.
         */
        public static class MerInfoBean implements Serializable {

            private String merchantNo;
            private String merchantName;
            private String lawyer;
            private String idCardNo;
            private String mobilephone;
            /**
             * Province, city and district are separate fields here; InsertMerParams.MerInfo also
             * keeps them joined in its area field.
             */
            private String province;
            private String city;
            private String district;
            private String businessType;
            private String businessTypeName;
            private String industryType;
            private String industryTypeName;

            public String getMerchantNo() {
                return merchantNo;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getLawyer() {
                return lawyer;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getBusinessType() {
                return businessType;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            public String getIndustryType() {
                return industryType;
            }

            public String getIndustryTypeName() {
                return industryTypeName;
            }
        }

        /**
         * Holds the rate setup for one service and card type. Besides a flat rate and capping, it
         * has safe_line, single_num_amount, a holiday mark and up to four ladder tiers, each a
         * rate paired with its max. All values are strings, so empty or null tiers must be skipped
         * before parsing numbers.
         */
        public static class MerServiceRateListBean implements Serializable {

            private String service_id;
            private String service_name;
            private String card_type;
            /**
             * Kept as text, so compare it as a string, for example "6", rather than as the number
             * 6.
             */
            private String rate_type;
            private String rate;
            private String capping;
            private String safe_line;
            private String single_num_amount;
            private String holidays_mark;
            /**
             * Tiers are four fixed field pairs rather than a list. Supporting a fifth tier means
             * adding two fields and two getters, and that changes the serialized form of this
             * class.
             */
            private String ladder1_rate;
            private String ladder1_max;
            private String ladder2_rate;
            private String ladder2_max;
            private String ladder3_rate;
            private String ladder3_max;
            private String ladder4_rate;
            private String ladder4_max;

            public String getService_id() {
                return service_id;
            }

            public String getService_name() {
                return service_name;
            }

            public String getCard_type() {
                return card_type;
            }

            public String getRate_type() {
                return rate_type;
            }

            public String getRate() {
                return rate;
            }

            public String getCapping() {
                return capping;
            }

            public String getSafe_line() {
                return safe_line;
            }

            public String getSingle_num_amount() {
                return single_num_amount;
            }

            public String getHolidays_mark() {
                return holidays_mark;
            }

            public String getLadder1_rate() {
                return ladder1_rate;
            }

            public String getLadder1_max() {
                return ladder1_max;
            }

            public String getLadder2_rate() {
                return ladder2_rate;
            }

            public String getLadder2_max() {
                return ladder2_max;
            }

            public String getLadder3_rate() {
                return ladder3_rate;
            }

            public String getLadder3_max() {
                return ladder3_max;
            }

            public String getLadder4_rate() {
                return ladder4_rate;
            }

            public String getLadder4_max() {
                return ladder4_max;
            }
        }

        /**
         * Holds the quota row for one service, card type and holiday mark, with four amount fields
         * kept as strings named exactly as the keys arrive. Each field is null when its key was
         * absent.
         */
        public static class MerServiceQuotaListBean implements Serializable {

            private String service_id;
            private String service_name;
            private String card_type;
            private String holidays_mark;
            private String single_min_amount;
            private String single_day_amount;
            private String single_count_amount;
            private String single_daycard_amount;

            public String getService_id() {
                return service_id;
            }

            public String getService_name() {
                return service_name;
            }

            public String getCard_type() {
                return card_type;
            }

            public String getHolidays_mark() {
                return holidays_mark;
            }

            public String getSingle_min_amount() {
                return single_min_amount;
            }

            public String getSingle_day_amount() {
                return single_day_amount;
            }

            public String getSingle_count_amount() {
                return single_count_amount;
            }

            public String getSingle_daycard_amount() {
                return single_daycard_amount;
            }
        }

        /**
         * A required photo item with its name, content, photo, status, check message and remark,
         * all read-only strings.
         */
        public static class PhotoRequireItemListBean implements Serializable {

            /**
             * Numeric text; the photo list is sorted on it.
             */
            private String mri_id;
            private String itemName;
            private String content;
            private String checkMsg;
            private String remark;
            private String status;
            private String photo;

            /**
             * Sorting must compare parsed numbers. As strings, "10" sorts before "9", while
             * Integer.parseInt gives 9 before 10. That parse throws on null or non-digit text, so
             * guard it.
             */
            public String getMri_id() {
                return mri_id;
            }

            public String getItemName() {
                return itemName;
            }

            public String getContent() {
                return content;
            }

            public String getCheckMsg() {
                return checkMsg;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getPhoto() {
                return photo;
            }
        }

        /**
         * A filled-in required item. Reading one means scanning the list for the wanted mri_id,
         * compared as a string since mri_id is text.
         */
        public static class PrayerRequireItemListBean implements Serializable {

            /**
             * Which field content holds, e.g. 2 account name, 3 card number, 7 address.
             */
            private String mri_id;
            private String content;

            /**
             * Pairs with InsertMerParams.MerRequireItem, which holds the same two values as mriId
             * and content but with setters; the key names differ between the two classes.
             */
            public String getMri_id() {
                return mri_id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
