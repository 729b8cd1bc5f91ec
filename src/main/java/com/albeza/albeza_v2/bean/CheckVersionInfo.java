/*
 * Holds a version check result: latest version, its description, download URL, down_flag and
 * protocol version, all as strings. Comparing versions needs numeric parsing by the caller, since
 * plain string order puts "1.10" before "1.9".
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class CheckVersionInfo implements Serializable {

    private String version;
    private String ver_desc;
    private String app_url;
    private String down_flag;
    private String protocolVersion;

    public String getVersion() {
        return version;
    }

    public String getVer_desc() {
        return ver_desc;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getDown_flag() {
        return down_flag;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }
}
