/*
 * Read-only holder for the parameter lists that drive merchant queries. The DataBean groups four
 * lists of key/value options (merchant types, search types, sort types and recommended sources)
 * and one list of echo entries, each of which carries its own list of OptionTypeInfo. Nothing here
 * fills or changes the lists, and the getters hand out the stored instances. A caller that edits a
 * returned list therefore edits the cached bean too.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holder for the merchant query parameters. The DataBean is cached with Java serialization by
 * MerchantParamsCache, so every nested class is Serializable.
 */
public class MerchantParamsInfo implements Serializable {

    public static class DataBean implements Serializable {

        /**
         * A missing list reads as null, not empty, so callers iterating these must check first.
         */
        private List<MerchantTypesBean> merchantTypes;
        private List<SearchTypesBean> searchTypes;
        private List<SortTypesBean> sortTypes;
        private List<RecommendedSourceBean> recommendedSource;
        private List<MerchantSearchEchoBean> merchantSearchEcho;

        public List<MerchantTypesBean> getMerchantTypes() {
            return merchantTypes;
        }

        public List<SearchTypesBean> getSearchTypes() {
            return searchTypes;
        }

        public List<SortTypesBean> getSortTypes() {
            return sortTypes;
        }

        public List<RecommendedSourceBean> getRecommendedSource() {
            return recommendedSource;
        }

        public List<MerchantSearchEchoBean> getMerchantSearchEcho() {
            return merchantSearchEcho;
        }

        /**
         * The type, search and sort beans have identical key, value and description fields but are
         * distinct classes, so a list of one cannot be passed where another is expected without
         * copying.
         */
        public static class MerchantTypesBean implements Serializable {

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

        public static class SearchTypesBean implements Serializable {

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

        public static class SortTypesBean implements Serializable {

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
         * Recommended sources carry only a key and a value, with no description.
         */
        public static class RecommendedSourceBean implements Serializable {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Passed on unchanged to the merchant query screen.
         */
        public static class MerchantSearchEchoBean implements Serializable {

            private String key;
            private String value;
            /**
             * Each echo entry nests its own option list. OptionTypeInfo is Serializable as well,
             * which caching needs, because Java serialization walks every referenced object and
             * throws NotSerializableException on any object that is not.
             */
            private List<OptionTypeInfo> options;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public List<OptionTypeInfo> getOptions() {
                return options;
            }
        }
    }
}
