package job

/** A job registered to run later (MultiTaskRunnable kind 3 leaves it to its owner). */
class PendingJob(val name: String)
