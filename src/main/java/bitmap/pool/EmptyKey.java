package bitmap.pool;

/**
 * The key KeyPool makes for kinds other than 0 and 1: it holds no value, only its pool, and like the
 * other keys it goes back to that pool on offer.
 */
public final class EmptyKey implements PoolKey {
    public final KeyPool pool;

    public EmptyKey(KeyPool keyPool) {
        this.pool = keyPool;
    }

    @Override
    public final void offer() {
        // Once offered, the key may be handed out again, so the holder must stop using it.
        this.pool.put(this);
    }
}
