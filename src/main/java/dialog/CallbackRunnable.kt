package dialog

import app.background.BackgroundTask
import app.runner.MultiTaskRunnable
import com.kongzue.dialogx.dialogs.DialogXInternals

/**
 * The later steps of a WaitDialog tip (BackgroundTask kind 7, whose holder is owner.mParam):
 * kind 0, once the mark is drawn, shows the tip and schedules its end; kind 1 ends it.
 */
class CallbackRunnable(val owner: BackgroundTask, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            // Throws ClassCastException when mParam is not a DialogHolder.
            val holder = owner.mParam as DialogHolder
            // The pending timed dismissal is cancelled first, so it can't end the new tip early.
            DialogDismisser().dismiss()
            holder.applyState()
            val delay = DialogXInternals.tipShowDuration(holder.waitDialog)
            // With a duration of zero or less no end is scheduled, and the tip stays.
            if (delay > 0L) {
                DialogXInternals.runOnMainDelay(CallbackRunnable(owner, 1), delay)
            }
        } else {
            // Every kind except 0 is treated as the end step.
            MultiTaskRunnable(23, this).run()
        }
    }
}
