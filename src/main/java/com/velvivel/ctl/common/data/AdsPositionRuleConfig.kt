/*
 * Immutable record of one ad position rule, whose nine fields all take part in equality and copy.
 */
package com.velvivel.ctl.common.data

import androidx.annotation.Keep

@Keep
data class AdsPositionRuleConfig(
    val bizCode: String,
    val appId: Int,
    val name: String,
    val rule: String,
    val description: String,
    val parameter: String,
    val position: String,
    val sort: Int,
    val expireTime: String
)
