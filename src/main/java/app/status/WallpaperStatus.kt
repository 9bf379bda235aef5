package app.status

import android.app.WallpaperManager
import android.content.Context
import app.config.AppClasses

object WallpaperStatus {
    /** True when this app's live wallpaper is the one set on the device. */
    @JvmStatic
    fun isLiveWallpaperActive(context: Context): Boolean {
        // Any Throwable from the wallpaper service counts as not active instead of reaching the
        // caller.
        return try {
            val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
            // Both the package and the service class must match.
            info.packageName == context.packageName && info.serviceName == AppClasses.liveWallpaperService.name
        } catch (e: Throwable) {
            false
        }
    }
}
