/*
 * Width-height pair whose toString prints, for example, (1920,1080).
 */
package model

data class MXSize(
    @JvmField val width: Int,
    @JvmField val height: Int
) {
    override fun toString(): String = "($width,$height)"
}
