package health.data

import android.content.Context

/**
 * Holds the context that the video progress store (ItemClickAction kind 0, "mx_video_db") is
 * opened with.
 */
class ContextProvider(context: Context) {
    @JvmField
    val context: Context = context
}
