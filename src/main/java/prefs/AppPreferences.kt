package prefs

import android.content.SharedPreferences

/** The app's preferences ("app_kv"), set in BaseApplication.attachBaseContext. */
object AppPreferences {
    lateinit var preferences: SharedPreferences
}

/** The accessor that screens read and write their records through. */
val sp: SharedPreferences
    get() = AppPreferences.preferences
