package device

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat

/** Reads the device's ids: ANDROID_ID and, where the system still allows it, the IMEI. */
object DeviceIds {
    @Volatile
    @JvmStatic
    var application: Application? = null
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
        if (id == null || id == "9774d56d682e549c") {
            return ""
        }
        return id
    }

    /**
     * The IMEI (or the MEID when there is none). "" from Android 10 on, where apps may no longer
     * read it, without READ_PHONE_STATE, or on any failure.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getIMEI(context: Context): String {
        if (Build.VERSION.SDK_INT >= 29) {
            return ""
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val imei = tm.imei
            (if (TextUtils.isEmpty(imei)) tm.meid else imei) ?: ""
        } catch (e: Throwable) {
            ""
        }
    }
}
