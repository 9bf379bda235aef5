/*
 * Kotlin Random backed by the calling thread's ThreadLocalRandom, which is fetched on every call,
 * so one instance can be shared across threads. nextInt returns a value from the inclusive from up
 * to the exclusive until, and it throws if from is not below until.
 */
package util.random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadRandomSource extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }

    @Override
    public final int nextInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
