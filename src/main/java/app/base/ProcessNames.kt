package app.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** The app's helper for the current process name. */
object ProcessNames {
    /** Set once the analytics start has run in this process. */
    @JvmField
    var sdkStarted: Boolean = false

    @Volatile
    private var cached: String? = null

    /** The name of this process, or null when it cannot be found. */
    @JvmStatic
    fun currentProcessName(context: Context): String? {
        // Only a non-empty name is cached, so a failed lookup is tried again on the next call.
        cached?.let { return it }
        var name: String? = null
        if (Build.VERSION.SDK_INT >= 28) {
            // Available only from API 28. Older releases, or an empty answer, fall back to the
            // running-process list.
            name = Application.getProcessName()
        }
        if (name.isNullOrEmpty()) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            name = am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        if (!name.isNullOrEmpty()) {
            cached = name
        }
        return name
    }
}
