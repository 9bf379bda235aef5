package monitor

import android.os.Handler
import android.os.Looper
import android.os.Process
import app.runner.MultiTaskRunnable

/** Reports this app's download speed every 500 ms (MultiTaskRunnable kind 25) while running. */
class TrafficSpeedMonitor(@Volatile var callback: ((String) -> Unit)?) {
    val uid: Int = Process.myUid()
    val handler: Handler = Handler(Looper.getMainLooper())

    @Volatile
    var running: Boolean = false
    var lastRxBytes: Long = 0L
    var lastTime: Long = 0L
    private val ticker = MultiTaskRunnable(25, this)

    fun start() {
        // A second start while running posts no second ticker.
        if (running) return
        running = true
        // Zeroed so that no sample from an earlier run carries over.
        lastRxBytes = 0L
        lastTime = 0L
        handler.post(ticker)
    }

    fun stop() {
        running = false
        // Removes only ticks still queued on the handler.
        handler.removeCallbacks(ticker)
    }
}
