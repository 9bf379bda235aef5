/*
 * A serializable bean describing a rule for an ad position, carrying the same biz code, app id,
 * expiry, name, parameter, position and sort fields as PosConfigsInfo, plus a rule string and a
 * description. Every field is null until set, and nothing here parses the rule text. @Keep
 * preserves the class under shrinking.
 */
package com.velvivel.ctl.common.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class PosRuleConfigsInfo implements Serializable {
    private String bizCode = null;
    private Integer appId = null;
    private Integer expireTime = null;
    private String name = null;
    private String parameter = null;
    private String position = null;
    private Integer sort = null;
    /**
     * Kept as raw text; this class never reads or interprets it.
     */
    private String rule = null;
    private String description = null;

    public final Integer getAppId() {
        return appId;
    }

    public final String getBizCode() {
        return bizCode;
    }

    public final String getDescription() {
        return description;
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

    public final String getRule() {
        return rule;
    }

    public final Integer getSort() {
        return sort;
    }

    public final void setAppId(Integer appId) {
        this.appId = appId;
    }

    public final void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public final void setDescription(String description) {
        this.description = description;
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

    public final void setRule(String rule) {
        this.rule = rule;
    }

    public final void setSort(Integer sort) {
        this.sort = sort;
    }
}
