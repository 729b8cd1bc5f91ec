/*
 * One memberless nested annotation; without @Retention it is unreadable through reflection.
 */
package com.albeza.albeza_v2.constants;

/**
 * 类型值标记，类型以字符串传递而非数字
 */
public class TypeValues {

    public @interface TypeFlag {
    }
}
