/*
 * A serializable holder pairing a position string with a DeviceInfo; both are null until set.
 * @Keep preserves the class and member names under shrinking.
 */
package com.velvivel.ctl.common.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class AdsInfo implements Serializable {
    private String position = null;
    /**
     * DeviceInfo is also Serializable, so it serializes as part of this object.
     */
    private DeviceInfo queryBlacklistParams = null;

    public final String getPosition() {
        return position;
    }
    public final DeviceInfo getQueryBlacklistParams() {
        return queryBlacklistParams;
    }

    public final void setPosition(String position) {
        this.position = position;
    }
    public final void setQueryBlacklistParams(DeviceInfo queryBlacklistParams) {
        this.queryBlacklistParams = queryBlacklistParams;
    }
}
