/*
 * Gives each section of merchant-entry data, and several single values, a fixed string key.
 * Section keys use an upper-case KEY_ prefix while the single-value keys are lower-case names, so
 * the two groups cannot collide. A value is only useful if the code that writes it and the code
 * that reads it use the same constant.
 */
package com.albeza.albeza_v2.constants;

public class MerchantInsertKeys {
    // 图片文件key
    public static final String PAPERS_FILE_KEY = "KEY_PAPERS_FILE";

    // 基本信息key
    public static final String BASIC_INFO_KEY = "KEY_BASIC_INFO";

    // 经营信息key
    public static final String BUSINESS_INFO_KEY = "KEY_BUSINESS_INFO";

    // 结算信息key
    public static final String SETTLE_INFO_KEY = "KEY_SETTLE_INFO";

    // 服务费率key
    public static final String SERVICE_RATE_KEY = "KEY_SERVICE_RATE";

    // 商户额度key
    public static final String SERVICE_QUOTA_KEY = "KEY_SERVICE_QUOTA";

    // 三要素信息key
    public static final String MER_INFO_KEY = "KEY_MER_INFO";

    // 商户银行卡信息key
    public static final String MER_CARD_INFO_KEY = "KEY_MER_CARD_INFO";

    // 服务信息key
    public static final String SERVICE_INFO_KEY = "KEY_SERVICE_INFO";

    // 新增商户手机号key
    public static final String INSERT_MERCHANT_PHONE_KEY = "insert_merchant_phone";

    // 保存文件路径Key名称
    public static final String FILE_PATH_KEY = "filePath";

    // 保存文件对象Key名称
    public static final String IMG_FILE_KEY = "imgFile";

    // 保存文件名称Key名称
    public static final String FILE_NAME_KEY = "fileName";

    // 商户类型key
    public static final String MER_TYPE_KEY = "mer_type";
}
