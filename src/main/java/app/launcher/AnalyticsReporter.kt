package app.launcher

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import app.common.DeviceUtils

/** Task handling for the main screen. */
object AnalyticsReporter {
    /**
     * Keeps the app's task, which holds the main screen, out of the recent-apps list: every task of
     * the app is marked with setExcludeFromRecents(true). A task that ends meanwhile is skipped.
     */
    @JvmStatic
    fun excludeMainFromRecents() {
        val activityManager = DeviceUtils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task in activityManager.appTasks) {
            try {
                task.setExcludeFromRecents(true)
            } catch (e: IllegalArgumentException) {
                Log.w("AnalyticsReporter", "task gone", e)
            }
        }
    }
}
