package com.wangjie.qkjielv.wp;

import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.service.wallpaper.WallpaperService;

import app.wallpaper.WallpaperChangeReceiver;
import app.wallpaper.WallpaperEngine;

import java.util.ArrayList;

/**
 * The live wallpaper: each engine draws the device's current wallpaper (or the bundled image when
 * storage may not be read), stretched to the screen. It has no animated movie, so movie stays null.
 * A broadcast "ACTION_RECEIVER_WALLPAPER_CHANGE" redraws it, or opens the chooser when it is not
 * the active wallpaper.
 */
public class QkjlWallPaperService extends WallpaperService {
    /** The wallpaper bitmap shared by all engines, built on first draw. */
    public static Bitmap cachedBitmap;

    public QkjlWallPaperService context;
    public Movie movie;
    public WallpaperChangeReceiver receiver;
    /** One receiver per engine, oldest first; an engine's onDestroy unregisters its own. */
    public final ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
    /** Set when a surface is ready or a change arrives; the next visible frame draws and clears it. */
    public boolean ready;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both here and in onCreateEngine, context is only ever this service.
        context = this;
    }

    @Override
    public Engine onCreateEngine() {
        if (context == null) {
            context = this;
        }
        return new WallpaperEngine(this, null);
    }

    @Override
    public void onDestroy() {
        // Engines unregister their own receivers; whatever is left goes here.
        for (BroadcastReceiver r : receivers) {
            try {
                unregisterReceiver(r);
            } catch (Throwable ignored) {
            }
        }
        receivers.clear();
        // super runs last, after every receiver is gone.
        super.onDestroy();
    }
}
