package bitmap.pool;

/**
 * A key that can be handed back to the pool that made it once it is no longer needed.
 */
public interface PoolKey {
    /**
     * After this call the key belongs to its pool again.
     */
    void offer();
}
