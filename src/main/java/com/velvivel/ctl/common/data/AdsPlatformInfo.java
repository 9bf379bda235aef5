/*
 * A serializable bean of seven string fields naming an ad platform, its app id and key, and the
 * host app's id, name, package and biz code. Every field is null until set, and no setter checks
 * its input. @Keep preserves the class and its members under shrinking.
 */
package com.velvivel.ctl.common.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class AdsPlatformInfo implements Serializable {
    private String bizCode = null;
    private String adAppId = null;
    /**
     * Held as a plain string, and no method here hides or alters it.
     */
    private String adAppKey = null;
    private String adPlatform = null;
    private String appId = null;
    private String appName = null;
    private String appPackage = null;

    public final String getAdAppId() {
        return adAppId;
    }
    public final String getAdAppKey() {
        return adAppKey;
    }
    public final String getAdPlatform() {
        return adPlatform;
    }
    public final String getAppId() {
        return appId;
    }
    public final String getAppName() {
        return appName;
    }
    public final String getAppPackage() {
        return appPackage;
    }
    public final String getBizCode() {
        return bizCode;
    }

    public final void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }
    public final void setAdAppKey(String adAppKey) {
        this.adAppKey = adAppKey;
    }
    public final void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }
    public final void setAppId(String appId) {
        this.appId = appId;
    }
    public final void setAppName(String appName) {
        this.appName = appName;
    }
    public final void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }
    public final void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }
}
