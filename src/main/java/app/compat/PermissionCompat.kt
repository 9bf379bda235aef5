package app.compat

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionCompat {
    /**
     * Whether the app may read shared storage, where the system wallpaper lives: READ_MEDIA_IMAGES
     * from Android 13, READ_EXTERNAL_STORAGE before. Returns PackageManager.PERMISSION_GRANTED (0)
     * or PERMISSION_DENIED (-1).
     */
    @JvmStatic
    fun checkStoragePermission(context: Context): Int {
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(context, permission)
    }
}
