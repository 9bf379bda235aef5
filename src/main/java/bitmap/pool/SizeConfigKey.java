/*
 * Key for bitmaps by width, height and Bitmap.Config. Equality and hashing use those three fields,
 * and offer hands the key back to its KeyPool so it can be refilled and reused.
 */
package bitmap.pool;

import android.graphics.Bitmap;

import format.BitmapStrings;

public final class SizeConfigKey implements PoolKey {
    public Bitmap.Config config;
    public int width;
    public int height;
    public final KeyPool pool;

    public SizeConfigKey(KeyPool keyPool) {
        this.pool = keyPool;
    }

    @Override
    public final void offer() {
        this.pool.put(this);
    }

    @Override
    public final String toString() {
        return BitmapStrings.describe(this.width, this.height, this.config);
    }

    @Override
    public final boolean equals(Object receiver) {
        SizeConfigKey key;
        if (receiver instanceof SizeConfigKey) {
            key = (SizeConfigKey) receiver;
        } else {
            key = null;
        }
        boolean equals;
        // config is an enum, so comparing with == is enough.
        if (key != null && this.width == key.width && this.height == key.height && this.config == key.config) {
            equals = true;
        } else {
            equals = false;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        int configHash;
        int width = this.width;
        // Example: 10x20 gives 31 * (10 * 31 + 20) = 31 * 330 = 10230, then the config's hash is
        // added; a null config adds 0.
        int result = 31 * (width * 31 + this.height);
        Bitmap.Config config = this.config;
        if (config != null) {
            configHash = config.hashCode();
        } else {
            configHash = 0;
        }
        return result + configHash;
    }
}
