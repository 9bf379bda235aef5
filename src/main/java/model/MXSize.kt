package model

data class MXSize(
    val width: Int,
    val height: Int
) {
    /**
     * Prints as (width,height), for example (1920,1080), with no spaces.
     */
    override fun toString(): String = "($width,$height)"
}
