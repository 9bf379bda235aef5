package reference

import app.runner.MultiTaskRunnable
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks active objects by key through weak references; a daemon thread (MultiTaskRunnable kind 2)
 * drops an entry once its object has been collected.
 */
class ReferenceCleaner {
    val referenceQueue = ReferenceQueue<Any>()
    private val active = ConcurrentHashMap<Any, TrackedReference>()

    init {
        val thread = Thread(MultiTaskRunnable(2, this), "reference-cleaner")
        // A daemon thread, so it does not keep the process alive.
        thread.isDaemon = true
        thread.start()
    }

    fun track(key: Any, value: Any) {
        active[key] = TrackedReference(key, value, referenceQueue)
    }

    fun get(key: Any): Any? = active[key]?.get()

    fun cleanup(ref: TrackedReference) {
        // The entry is removed only if it still holds this ref, so a newer track under the same
        // key survives a late cleanup.
        active.remove(ref.key, ref)
    }
}
