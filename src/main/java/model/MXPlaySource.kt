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
) : Serializable {
    /** A live stream: it has no end, so it is restarted rather than resumed and its position is not kept. */
    val isLive: Boolean
        get() = isLiveSource
}
