package device

import android.app.Application
import android.content.Context
import android.provider.Settings
import app.background.DeviceIdProvider

/** Reads the device's ids: ANDROID_ID and, where the system still allows it, the IMEI. */
object DeviceIds {
    @Volatile
    @JvmStatic
    var application: Application? = null
        /**
         * Only init writes it; volatile, so other threads see the value.
         */
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    /** ANDROID_ID, or "" when unset or the value shared by many old devices. */
    @JvmStatic
    fun getAndroidID(context: Context): String {
        val id = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
        // That value is the one shared by many old devices and says nothing about this one, so it
        // counts as no id.
        if (id == null || id == "9774d56d682e549c") {
            return ""
        }
        return id
    }

    /**
     * The IMEI (or the MEID when there is none), read by DeviceIdProvider.getImei. "" from Android
     * 10 on, where apps may no longer read it, without READ_PHONE_STATE, or on any failure.
     */
    @JvmStatic
    fun getIMEI(context: Context): String = DeviceIdProvider.getImei(context) ?: ""
}
