package app.background

import android.content.Context
import callback.ResultCallback

/** Refreshes a channel's answer off the caller's thread, then delivers it when the task has a callback. */
class ChannelRefreshCallback(val task: BackgroundTask, val entry: ChannelEntry) : Runnable {
    override fun run() {
        // mTask must be a Context; any other type throws ClassCastException.
        entry.refresh(task.mTask as Context)
        if (task.mParam != null) {
            // Delivered through result, so an answer older than the timeout arrives as "-11128".
            ResultCallback.deliver(entry.result)
        }
    }
}
