package com.velvivel.ctl.common.data

import androidx.annotation.Keep

/**
 * 广告位配置
 */
@Keep
data class AdsPositionConfigInfo(
    val positionConfigs: List<AdsPositionConfig>,
    val positionRuleConfigs: List<AdsPositionRuleConfig>
)
