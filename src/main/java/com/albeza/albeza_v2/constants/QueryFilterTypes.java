/*
 * Holds string codes for three choices in transaction queries: the data scope, the merchant sort
 * order and a month-descending sort.
 */
package com.albeza.albeza_v2.constants;

/**
 * *****************************************************
 * <p/>
 * 类描述：交易查询过滤类型
 */
public class QueryFilterTypes {

    public @interface FilterTypeDef {
    }

    // 收益类型 / 交易总量 交易范围
    public static final String ALL_SCOPE = "ALL";
    /**
     * The value is spelled OFFICAL, not OFFICIAL as in the constant name, so use the constant
     * rather than retyping the word.
     */
    public static final String OFFICIAL_SCOPE = "OFFICAL";
    public static final String CHILDREN_SCOPE = "CHILDREN";
    public static final String QUERY_SCOPE = "QUERY";
    public static final String SELF_SCOPE = "SELF";
    public static final String OTHER_ALL_SCOPE = "OTHERALL";

    // 商户排序对象
    public static final String DEFAULT_ORDER = "DEFAULT_ORDER";
    public static final String QUALITY_ORDER = "QUALITY";

    public static final String CUR_MONTH_TRANS_DESC = "CUR_MONTH_TRANS_DESC";
}
