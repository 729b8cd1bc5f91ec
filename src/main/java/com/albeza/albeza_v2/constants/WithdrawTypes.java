/*
 * Nested empty annotation, implicitly static; default class retention keeps it from reflection.
 */
package com.albeza.albeza_v2.constants;

/**
 * 提现类型标记，提现编码以字符串传递
 */
public class WithdrawTypes {

    public @interface ParamTag {
    }
}
