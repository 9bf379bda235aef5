package bitmap.pool;

import pooling.BaseKeyPool;

public final class KeyPool extends BaseKeyPool {
    public final int kind;

    /**
     * kind picks the key type made by createKey: 0 size-config keys, 1 array keys, anything else
     * EmptyKey.
     */
    public KeyPool(int kind) {
        super(1);
        this.kind = kind;
    }

    public final PoolKey createKey() {
        switch (kind) {
            case 0:
                return new SizeConfigKey(this);
            case 1:
                return new ArrayKey(this);
            default:
                return new EmptyKey(this);
        }
    }
}
