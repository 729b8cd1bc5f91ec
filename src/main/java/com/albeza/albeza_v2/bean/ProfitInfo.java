/*
 * An empty payload holder; DataBean declares no fields, so it keeps nothing from any response.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ProfitInfo implements Serializable {

    public static class DataBean implements Serializable {
    }
}
