package allocation;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Method;

/** Creates instances through ObjectInputStream.newInstance, running only Object's constructor. */
public final class InputStreamAllocator extends UnsafeAllocator {
    public final Method newInstance;

    public InputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        // A static method, so the receiver is null. Object.class picks the constructor that runs,
        // so the class's own constructors never do.
        return (T) newInstance.invoke(null, c, Object.class);
    }
}
