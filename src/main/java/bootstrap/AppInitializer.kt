package bootstrap

import android.util.Log
import android.webkit.WebView
import app.base.BaseApplication
import app.base.InitManager
import prefs.AppPreferences

/**
 * init: developer set-up, run in debug builds or with flags.FeatureFlags on (WebView debugging).
 * start: the set-up that waits for the user's agreement; it records the agreement ("isInit" in
 * "app_kv") and starts crash reporting.
 */
object AppInitializer {
    @JvmStatic
    fun init(app: BaseApplication) {
        try {
            // Caught so that a device without a usable WebView still starts.
            WebView.setWebContentsDebuggingEnabled(true)
        } catch (e: Throwable) {
            Log.w("AppInitializer", "WebView debugging unavailable", e)
        }
    }

    @JvmStatic
    fun start(app: BaseApplication) {
        // The flag is set once, in memory and in preferences. apply writes asynchronously, so the
        // stored value can lag the in-memory one.
        if (!InitManager.isInit) {
            InitManager.isInit = true
            AppPreferences.preferences.edit().putBoolean("isInit", true).apply()
        }
        // This runs on every call of start, not only the first.
        app.initCrashReport()
    }
}
