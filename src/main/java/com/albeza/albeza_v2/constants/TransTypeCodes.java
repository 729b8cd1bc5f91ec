/*
 * Three short String codes for list filters; compare them with equals, not ==.
 */
package com.albeza.albeza_v2.constants;

public class TransTypeCodes {

    public @interface TransTypeDef {
    }

    // 待处理
    public static final String DCL_TYPE = "DCL";

    // 已处理
    public static final String YCL_TYPE = "YCL";

    // 全部
    public static final String QB_TYPE = "QB";
}
