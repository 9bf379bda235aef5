package registry

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import app.runner.MultiTaskRunnable

/**
 * A background looper for the analytics work. Runnables are queued with enqueue; a repeating
 * runnable (repeatingTask) runs every 500 ms while enabled, through MultiTaskRunnable(26), on the
 * looper thread's handler.
 */
class AppRegistry {
    /**
     * The thread starts on first use of the handler and is never quit here.
     */
    val handler: Handler by lazy {
        val thread = HandlerThread("app-registry")
        thread.isDaemon = true
        thread.start()
        Handler(thread.looper)
    }

    @Volatile
    var repeatingTask: Runnable? = null

    @Volatile
    var enabled: Boolean = false

    fun enqueue(task: Runnable) {
        handler.post(task)
    }

    /** Runs task every 500 ms until stop. */
    fun repeat(task: Runnable) {
        repeatingTask = task
        // Only the first repeat posts the loop. Later calls only swap the task it runs.
        if (!enabled) {
            enabled = true
            handler.post(MultiTaskRunnable(26, this))
        }
    }

    fun stop() {
        enabled = false
        repeatingTask = null
    }

    companion object {
        @Volatile
        private var shared: AppRegistry? = null

        /** The registry shared by the app. */
        @JvmStatic
        fun with(context: Context): AppRegistry {
            shared?.let { return it }
            synchronized(this) {
                // Checked again under the lock, so only one registry is ever created.
                return shared ?: AppRegistry().also { shared = it }
            }
        }
    }
}
