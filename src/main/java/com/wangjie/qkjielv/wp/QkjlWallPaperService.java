package com.wangjie.qkjielv.wp;

import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper service. Smallest form, written for AppUtils.getScreenSize (which only uses
 * it as a Context); the J0 work owns the full service (app/wallpaper/WallpaperEngine.java).
 */
public class QkjlWallPaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
