/*
 * Fixes the key string for each order code category. Every value is distinct and upper-case with
 * underscores, so no two categories share a key.
 */
package com.albeza.albeza_v2.constants;

public class OrderCodeKeys {

    public @interface OrderCodeDef {
    }

    public static final String ORDER_TYPE_KEY = "ORDER_TYPE_CODE";

    public static final String ORDER_SERVICE_KEY = "ORDER_SERVICE_CODE";

    public static final String REPLY_STATUS_KEY = "REPLY_STATUS_CODE";

    public static final String DEAL_STATUS_KEY = "ORDER_DEAL_STATUS";

    public static final String PAY_METHOD_KEY = "PAY_METHOD_TYPE";

    public static final String TRANS_STATUS_KEY = "TRANS_STATUS";

    public static final String REPLY_RESULT_KEY = "ORDER_REPLY_RESULT";
}
