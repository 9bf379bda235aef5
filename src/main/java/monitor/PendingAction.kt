package monitor

/** An action that runs once when its MultiTaskRunnable(24) fires, if still pending. */
class PendingAction(@Volatile var action: Runnable?) {
    @Volatile
    var pending: Boolean = action != null
}
