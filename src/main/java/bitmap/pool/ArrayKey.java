/*
 * Key for pooled arrays: two keys match when size and arrayClass are equal, and offer returns the
 * key to its KeyPool for reuse, so a caller must stop using a key once it has offered it.
 */
package bitmap.pool;

public final class ArrayKey implements PoolKey {
    public Class arrayClass;
    public int size;
    public final KeyPool pool;

    public ArrayKey(KeyPool keyPool) {
        this.pool = keyPool;
    }

    @Override
    public final void offer() {
        this.pool.put(this);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + '}';
    }

    @Override
    public final boolean equals(Object receiver) {
        ArrayKey key;
        if (receiver instanceof ArrayKey) {
            key = (ArrayKey) receiver;
        } else {
            key = null;
        }
        boolean equals;
        if (key != null && this.size == key.size && this.arrayClass == key.arrayClass) {
            equals = true;
        } else {
            equals = false;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Example: size 4 with a null class gives 31 * 4 + 0 = 124; equal keys always share a
        // hash, because both parts come from the fields that equals compares.
        int hashCode = 31 * this.size;
        Class<?> clazz = this.arrayClass;
        return hashCode + (clazz != null ? clazz.hashCode() : 0);
    }
}
