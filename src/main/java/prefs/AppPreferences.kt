package prefs

import android.content.SharedPreferences

/** The app's preferences ("app_kv"), set in BaseApplication.attachBaseContext. */
object AppPreferences {
    /**
     * Reading it before attachBaseContext sets it throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    /** The same preferences under the name screens read them by (AppPrefs.sp, BaseApplication.sp). */
    val sp: SharedPreferences
        get() = preferences
}

/** The accessor that screens read and write their records through. */
val sp: SharedPreferences
    get() = AppPreferences.preferences
