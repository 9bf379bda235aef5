package dialog

/** A dialog step queued for later (MultiTaskRunnable kind 12). */
class DialogTask(val dialogKey: String)
