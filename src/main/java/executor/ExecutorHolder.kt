package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.function.Supplier

/** The thread pool for the analytics work (daemon threads, created on demand). */
object ExecutorHolder {
    /**
     * Created on first use. Idle threads of a cached pool end after 60 s; daemon threads never
     * keep the process alive.
     */
    private val pool: ExecutorService by lazy {
        Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "analytics-io").apply { isDaemon = true }
        }
    }

    @JvmField
    val executorProvider: Supplier<ExecutorService> = Supplier { pool }
}
