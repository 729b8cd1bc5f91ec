/*
 * Holds a read-only app name and code URL. The field names keep snake_case, so renaming a field
 * changes which input key a name-based parser fills.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class AppInfo implements Serializable {

    private String app_name;
    private String code_url;

    public String getApp_name() {
        return app_name;
    }

    public String getCode_url() {
        return code_url;
    }
}
