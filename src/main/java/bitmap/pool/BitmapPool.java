package bitmap.pool;

import android.graphics.Bitmap;

/**
 * get returns a cleared bitmap, getDirty may return one with old pixel data.
 */
public interface BitmapPool {
    /** The shared pool, which pools nothing (see AnalyticsTracker). */
    AnalyticsTracker instance = new AnalyticsTracker();

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
