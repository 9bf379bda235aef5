package app.common

import android.util.Log

object CommonUtils {
    /** Logs message at debug level under tag. */
    @JvmStatic
    fun log(message: String?, tag: String?) {
        Log.d(tag ?: "CommonUtils", message ?: "null")
    }
}
