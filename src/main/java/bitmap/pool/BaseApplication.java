package bitmap.pool;

/**
 * The key KeyPool makes for kinds other than 0 and 1; like the other keys it goes back to its pool
 * on offer.
 */
public final class BaseApplication implements PoolKey {
    public final KeyPool pool;

    public BaseApplication(KeyPool keyPool) {
        this.pool = keyPool;
    }

    @Override
    public final void offer() {
        this.pool.put(this);
    }
}
