package com.velvivel.ctl.app

import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicBoolean

/** The Application that the manifest names: the start in app.base.BaseApplication, made concrete. */
class BaseApplication : app.base.BaseApplication() {
    init {
        // The one-shot guards of collectDeviceIds and initCrashReport start cleared.
        crashReportInitialized = AtomicBoolean(false)
        deviceIdsInitialized = AtomicBoolean(false)
    }

    companion object {
        /** The app's preferences ("app_kv"): the same accessor as prefs.sp. */
        @JvmStatic
        val sp: SharedPreferences
            get() = prefs.AppPreferences.preferences
    }
}
