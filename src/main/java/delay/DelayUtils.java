package delay;

import kotlin.random.Random;

/**
 * The random source of the analysis screens' waits: each analysis shows its result after a random
 * delay drawn from generator (e.g. generator.nextInt(500, 2000) milliseconds).
 */
public final class DelayUtils {
    public static final DelayUtils instance = new DelayUtils();

    /** Kotlin's default random generator. */
    public static final Random generator = Random.Default;

    /**
     * Private, so instance is the only object.
     */
    private DelayUtils() {
    }
}
