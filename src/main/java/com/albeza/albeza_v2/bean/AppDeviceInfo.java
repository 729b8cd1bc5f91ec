/*
 * Collects app and device details through setters only, with no getters. The values are read back
 * only when the object is turned into JSON by reflection. A caller sets every field it needs,
 * including loginToken, timestamp and sign, before serializing. Any field left unset stays null
 * and goes out as whatever the serializer writes for null.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * App and device details sent as JSON in the app-info request header.
 */
public class AppDeviceInfo implements Serializable {

    private String appName;
    private String name;
    private String systemName;
    private String systemVersion;
    private String deviceId;
    private String appVersion;
    private String appBuild;
    private String appNo;
    private String appChannel;
    /**
     * Holds the session credential for the header; nothing here refreshes or clears it, so whoever
     * builds the object sets the current value each time.
     */
    private String loginToken;
    /**
     * Both timestamp and sign are plain strings. Nothing in this class computes the signature or
     * ties it to the timestamp; both are set from outside.
     */
    private String timestamp;
    private String sign;
    /**
     * Like the other fields, this stays null until its setter is called.
     */
    private String jpushDevice;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppBuild(String appBuild) {
        this.appBuild = appBuild;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setJpushDevice(String jpushDevice) {
        this.jpushDevice = jpushDevice;
    }
}
