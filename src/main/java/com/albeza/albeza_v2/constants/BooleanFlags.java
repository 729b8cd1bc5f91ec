/*
 * Holds the two flag values as Strings, "1" for enabled and "0" for disabled, so compare them with
 * equals, not ==.
 */
package com.albeza.albeza_v2.constants;

/**
 * *****************************************************
 * <p/>
 * 类描述：接口返回数据标记，是否开启
 */
public class BooleanFlags {

    public @interface FlagDef {
    }

    public static final String ENABLED_FLAG = "1";
    public static final String DISABLED_FLAG = "0";
}
