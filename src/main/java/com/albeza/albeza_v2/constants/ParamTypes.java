/*
 * Holds one empty nested annotation, kept in class files but invisible to reflection.
 */
package com.albeza.albeza_v2.constants;

/**
 * 账户操作参数标记，账户编号以字符串传递
 */
public class ParamTypes {

    public @interface ParamTag {
    }
}
