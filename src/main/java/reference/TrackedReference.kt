package reference

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference to an active object, remembering its key after the object is gone. */
class TrackedReference(val key: Any, referent: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(referent, queue)
