/*
 * Handles the app's wallpaper-change broadcast for one WallpaperEngine. If the live wallpaper is
 * not active yet, it asks the system to switch to it; otherwise it redraws the engine while the
 * engine is visible.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.config.AppClasses;
import app.status.WallpaperStatus;

import com.wangjie.qkjielv.wp.QkjlWallPaperService;

public final class WallpaperChangeReceiver extends BroadcastReceiver {
    public final WallpaperEngine engine;

    public WallpaperChangeReceiver(WallpaperEngine wallpaperEngine) {
        this.engine = wallpaperEngine;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        WallpaperEngine wallpaperEngine = this.engine;
        // Set before either branch, so the next onVisibilityChanged(true) draws once even when
        // nothing is drawn here.
        wallpaperEngine.service.ready = true;
        boolean active = WallpaperStatus.isLiveWallpaperActive(context);
        QkjlWallPaperService service = wallpaperEngine.service;
        if (!active) {
            // Ask the system to switch to this live wallpaper.
            if (service.context != null) {
                Intent changeIntent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                changeIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        new ComponentName(service.context, AppClasses.liveWallpaperService));
                try {
                    // Starting an activity from a context that is not an Activity needs the
                    // new-task flag, so it is added only in that case.
                    if (!((Object) service.context instanceof Activity)) {
                        changeIntent.addFlags(0x10000000);
                    }
                    service.context.startActivity(changeIntent);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        } else {
            if (wallpaperEngine.visible) {
                wallpaperEngine.drawWallpaper();
            }
        }
    }
}
