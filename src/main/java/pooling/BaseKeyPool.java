package pooling;

import bitmap.pool.PoolKey;

import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * Keeps up to maxSize offered keys for reuse; get makes a new key with createKey when none is kept.
 */
public abstract class BaseKeyPool {
    private final int maxSize;
    private final Queue<PoolKey> keyPool;

    public BaseKeyPool(int maxSize) {
        this.maxSize = maxSize;
        this.keyPool = Util.createQueue(maxSize);
    }

    public abstract PoolKey createKey();

    public PoolKey get() {
        // poll gives null when the pool is empty, and then a fresh key is made.
        PoolKey key = this.keyPool.poll();
        if (key == null) {
            key = createKey();
        }
        return key;
    }

    public void put(PoolKey key) {
        // Keys offered once maxSize are kept are dropped.
        if (this.keyPool.size() < this.maxSize) {
            this.keyPool.offer(key);
        }
    }
}
