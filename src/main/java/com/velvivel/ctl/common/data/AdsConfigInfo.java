/*
 * A serializable holder for two lists, position configs and position rule configs, both null until
 * set. @Keep stops code shrinking from removing or renaming the class.
 */
package com.velvivel.ctl.common.data;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public final class AdsConfigInfo implements Serializable {
    /**
     * The getters hand back the stored list itself, so callers share it with this object.
     */
    private List<PosConfigsInfo> positionConfigs = null;
    private List<PosRuleConfigsInfo> positionRuleConfigs = null;

    public final List<PosConfigsInfo> getPositionConfigs() {
        return positionConfigs;
    }
    public final List<PosRuleConfigsInfo> getPositionRuleConfigs() {
        return positionRuleConfigs;
    }

    public final void setPositionConfigs(List<PosConfigsInfo> positionConfigs) {
        this.positionConfigs = positionConfigs;
    }
    public final void setPositionRuleConfigs(List<PosRuleConfigsInfo> positionRuleConfigs) {
        this.positionRuleConfigs = positionRuleConfigs;
    }
}
