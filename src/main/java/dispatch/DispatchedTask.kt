package dispatch

import app.background.BackgroundTask
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * A dispatcher that runs its blocks on dispatcher with at most parallelism at once. Each worker is
 * a BackgroundTask(11) that drains the queue, handing its thread back after 16 blocks when the
 * underlying dispatcher wants to dispatch.
 */
class DispatchedTask(val dispatcher: CoroutineDispatcher, val parallelism: Int) : CoroutineDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val running = AtomicInteger(0)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        // A quick check that leaves the counter alone when all workers are busy.
        if (running.get() >= parallelism) {
            return
        }
        // Incrementing and then checking means a thread that overshoots undoes its step, so the
        // count never stays above parallelism.
        if (running.incrementAndGet() > parallelism) {
            running.decrementAndGet()
            return
        }
        // This may be another block than the one just added, or null when another worker took it.
        val first = queue.poll()
        if (first == null) {
            running.decrementAndGet()
            return
        }
        dispatcher.dispatch(this, BackgroundTask(11, first, this))
    }

    /** The next queued block, or null (and one worker fewer) when the queue is empty. */
    fun nextTask(): Runnable? {
        val next = queue.poll()
        if (next == null) {
            running.decrementAndGet()
            // A block queued while this worker was stopping still needs a worker.
            if (!queue.isEmpty() && running.incrementAndGet() <= parallelism) {
                // Another worker may have taken the block in the meantime.
                return queue.poll() ?: run { running.decrementAndGet(); null }
            }
        }
        return next
    }
}
