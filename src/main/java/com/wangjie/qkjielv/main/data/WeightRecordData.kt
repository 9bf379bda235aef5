/*
 * Holds a week label, a day label and a record flag; equals and hashCode compare and combine all
 * three fields, the hash folding each in with the multiplier 31 in declaration order.
 */
package com.wangjie.qkjielv.main.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WeightRecordData(
    var week: String,
    var day: String,
    var isRecord: Boolean
): Serializable{
    override fun hashCode(): Int {
        var result = week.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + if (isRecord) 1 else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeightRecordData) return false
        if (week != other.week) return false
        if (day != other.day) return false
        return isRecord == other.isRecord
    }
}
