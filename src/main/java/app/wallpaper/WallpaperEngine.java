/*
 * Wallpaper engine that paints a still bitmap stretched to the screen. drawWallpaper fills a
 * static bitmap cache that all engines share. The image comes from the system wallpaper when
 * storage permission is granted, or from a bundled image otherwise, and is then drawn on the
 * surface. Drawing is triggered by onVisibilityChanged while the service's ready flag is set, and
 * by WallpaperChangeReceiver broadcasts. The constructor registers that receiver and onDestroy
 * unregisters it.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.common.CommonUtils;
import app.compat.PermissionCompat;
import app.runner.MultiTaskRunnable;
import app.runtime.ScreenMetrics;

import com.wangjie.qkjielv.wp.QkjlWallPaperService;

import java.util.ArrayList;

public final class WallpaperEngine extends WallpaperService.Engine {
    public boolean visible;
    public final QkjlWallPaperService service;
    /**
     * Removed from the handler in onDestroy, so no queued run reaches a destroyed engine.
     */
    public final MultiTaskRunnable drawRunnable = new MultiTaskRunnable(28, this);
    public final Handler handler;
    private final WallpaperChangeReceiver receiver;

    public WallpaperEngine(QkjlWallPaperService qkjlWallPaperService, Movie movie) {
        // Inner-class construction binds this engine to the given service instance.
        qkjlWallPaperService.super();
        this.service = qkjlWallPaperService;
        qkjlWallPaperService.movie = movie;
        // The Handler binds to the looper of the thread that runs this constructor.
        this.handler = new Handler();
        this.receiver = new WallpaperChangeReceiver(this);
        // service.receiver holds only the latest engine's receiver, while receivers gains each one
        // registered here so that onDestroy can remove it.
        qkjlWallPaperService.receiver = receiver;
        qkjlWallPaperService.context.registerReceiver(receiver, new IntentFilter("ACTION_RECEIVER_WALLPAPER_CHANGE"));
        qkjlWallPaperService.receivers.add(qkjlWallPaperService.receiver);
    }

    public final void drawWallpaper() {
        QkjlWallPaperService qkjlWallPaperService = this.service;
        // The cache is static and built once. Later calls from any engine reuse it, even if the
        // system wallpaper has changed since.
        if (QkjlWallPaperService.cachedBitmap == null) {
            QkjlWallPaperService context = qkjlWallPaperService.context;
            boolean granted;
            try {
                // Any exception during the check counts as not granted; a result of 0 means
                // granted.
                int permission = Build.VERSION.SDK_INT >= 23 ? PermissionCompat.checkStoragePermission(context)
                        : context.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName());
                granted = permission == 0;
            } catch (Throwable throwable) {
                granted = false;
            }
            if (granted) {
                // Copy the current system wallpaper into a bitmap.
                Drawable drawable = WallpaperManager.getInstance(qkjlWallPaperService.context).getDrawable();
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                        drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                drawable.draw(canvas);
                QkjlWallPaperService.cachedBitmap = bitmap;
            } else {
                // Without storage access fall back to the bundled image.
                try {
                    // If decoding fails, the cache stays null and nothing is drawn; the next call
                    // tries again.
                    QkjlWallPaperService.cachedBitmap = BitmapFactory.decodeResource(qkjlWallPaperService.getResources(), 2131165568, null);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        if (QkjlWallPaperService.cachedBitmap != null) {
            // lockCanvas returns null when the surface cannot be drawn on, and this frame is then
            // skipped.
            Canvas canvas = this.getSurfaceHolder().lockCanvas();
            if (canvas != null) {
                Paint paint = new Paint();
                // Scales each axis on its own to fill the screen, so the aspect ratio is not kept.
                // For example, a 2160x3840 bitmap on a 1080x1920 screen gives 0.5 on both axes.
                canvas.scale((float) ScreenMetrics.getScreenSize(qkjlWallPaperService.context)[0] / QkjlWallPaperService.cachedBitmap.getWidth(),
                        (float) ScreenMetrics.getScreenSize(qkjlWallPaperService.context)[1] / QkjlWallPaperService.cachedBitmap.getHeight());
                canvas.drawBitmap(QkjlWallPaperService.cachedBitmap, 0.0f, 0.0f, paint);
                this.getSurfaceHolder().unlockCanvasAndPost(canvas);
            }
        }
    }

    @Override
    public final void onDestroy() {
        this.handler.removeCallbacks(this.drawRunnable);
        QkjlWallPaperService qkjlWallPaperService = this.service;
        ArrayList receivers = qkjlWallPaperService.receivers;
        if (receivers != null && receivers.size() > 0) {
            try {
                // Removes the receiver that this engine registered; unregistering can throw if it
                // was already unregistered.
                if (qkjlWallPaperService.receivers.remove(this.receiver)) {
                    qkjlWallPaperService.context.unregisterReceiver(this.receiver);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        // Marks that a fresh surface needs a first draw, which onVisibilityChanged then uses up.
        this.service.ready = true;
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        CommonUtils.log("onVisibilityChanged:" + visible, "msg");
        this.visible = visible;
        QkjlWallPaperService qkjlWallPaperService = this.service;
        // ready gates drawing: only the first visible change after a surface creation or a
        // broadcast draws here, and ready is then cleared. Later visibility changes draw nothing.
        if (qkjlWallPaperService.ready && visible) {
            this.drawWallpaper();
            qkjlWallPaperService.ready = false;
        }
    }
}
