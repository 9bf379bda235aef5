package com.velvivel.ctl.app

import android.content.SharedPreferences

/** The Application that the manifest names: the start in app.base.BaseApplication, made concrete. */
class BaseApplication : app.base.BaseApplication() {
    /**
     * Reads prefs.AppPreferences.preferences on each access and keeps no reference of its own.
     */
    companion object {
        /** The app's preferences ("app_kv"): the same accessor as prefs.sp. */
        @JvmStatic
        val sp: SharedPreferences
            get() = prefs.AppPreferences.preferences
    }
}
