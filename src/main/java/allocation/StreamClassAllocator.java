package allocation;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Method;

/**
 * Creates instances through ObjectStreamClass.newInstance, running only Object's constructor
 * (constructorId).
 */
public final class StreamClassAllocator extends UnsafeAllocator {
    public final int constructorId;
    public final Method newInstance;

    public StreamClassAllocator(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        // A static method, so the receiver is null. constructorId picks the constructor that runs,
        // and the class's own constructors are skipped.
        return (T) newInstance.invoke(null, c, constructorId);
    }
}
