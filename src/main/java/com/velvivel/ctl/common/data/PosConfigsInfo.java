/*
 * A serializable bean describing one ad position: placement id, platform, app id, biz code, expiry
 * time, name, parameter string, position, sort value and active value. Fields start null and
 * setters store values unchecked. @Keep preserves the class and members under shrinking.
 */
package com.velvivel.ctl.common.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class PosConfigsInfo implements Serializable {
    private String adPlacementId = null;
    private String adPlatform = null;
    private Integer appId = null;
    private String bizCode = null;
    /**
     * An Integer; no unit or conversion is applied here.
     */
    private Integer expireTime = null;
    private String name = null;
    private String parameter = null;
    private String position = null;
    /**
     * Stored as given; this class does not sort anything itself.
     */
    private Integer sort = null;
    /**
     * An Integer, not a Boolean, so any number can be stored.
     */
    private Integer active = null;

    public final Integer getActive() {
        return active;
    }
    public final String getAdPlacementId() {
        return adPlacementId;
    }
    public final String getAdPlatform() {
        return adPlatform;
    }
    public final Integer getAppId() {
        return appId;
    }
    public final String getBizCode() {
        return bizCode;
    }
    public final Integer getExpireTime() {
        return expireTime;
    }
    public final String getName() {
        return name;
    }
    public final String getParameter() {
        return parameter;
    }
    public final String getPosition() {
        return position;
    }
    public final Integer getSort() {
        return sort;
    }

    public final void setActive(Integer active) {
        this.active = active;
    }

    public final void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }

    public final void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public final void setAppId(Integer appId) {
        this.appId = appId;
    }

    public final void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public final void setExpireTime(Integer expireTime) {
        this.expireTime = expireTime;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final void setSort(Integer sort) {
        this.sort = sort;
    }
}
