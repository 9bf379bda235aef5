package model

import android.net.Uri
import java.io.Serializable

/**
 * Value type: equality, hashCode and copy() cover all six properties.
 */
data class MXPlaySource(
    val playUri: Uri,
    val title: String?,
    val headerMap: Map<String, String>,
    val isLooping: Boolean,
    val enableSaveProgress: Boolean,
    val isLiveSource: Boolean,
) : Serializable
