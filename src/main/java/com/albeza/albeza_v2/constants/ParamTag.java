/*
 * Empty nested marker annotation; lacking @Retention, reflection cannot see it at runtime.
 */
package com.albeza.albeza_v2.constants;

/**
 * 提现查询的选择类型标记，select_type 原样作为字符串发送
 */
public class ParamTag {

    public @interface SelectTypeDef {
    }
}
