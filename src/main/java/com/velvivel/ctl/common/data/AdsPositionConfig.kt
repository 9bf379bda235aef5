/*
 * Immutable record of one ad placement's settings; equality and copy cover all eleven fields.
 */
package com.velvivel.ctl.common.data

import androidx.annotation.Keep

/**
 * Keeps this class from being removed or renamed by code shrinking.
 */
@Keep
data class AdsPositionConfig(
    val bizCode: String,
    val appId: Int,
    val name: String,
    val adPlacementId: String,
    val adPlatform: String,
    val adType: String,
    val parameter: String,
    val position: String,
    val sort: Int,
    val expireTime: String,
    val active: Int
)
