package common

import kotlin.math.roundToLong

/**
 * roundToLong takes ties upward (2.5 to 3, -2.5 to -2) and throws on NaN.
 */
object NumberUtils {
    /** Rounds half up to the nearest whole number. */
    @JvmStatic
    fun round(value: Float): Long = value.roundToLong()
}
