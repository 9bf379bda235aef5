package allocation;

import com.google.gson.internal.UnsafeAllocator;

/** The allocator left when the platform offers no way to create instances without a constructor. */
public final class UnsupportedAllocator extends UnsafeAllocator {
    @Override
    public <T> T newInstance(Class<T> c) {
        // Fails at the first instance request, not when this allocator is chosen.
        throw new UnsupportedOperationException("Cannot allocate " + c);
    }
}
