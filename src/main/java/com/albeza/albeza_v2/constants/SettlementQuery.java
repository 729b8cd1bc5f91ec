/*
 * Empty nested annotation with no members; default retention hides it from runtime reflection.
 */
package com.albeza.albeza_v2.constants;

/**
 * 结算查询类型标记，类型以字符串传递
 */
public class SettlementQuery {

    public @interface TypeDef {
    }
}
