package dialog

import com.kongzue.dialogx.dialogs.DialogXInternals

/** Cancels the WaitDialog's pending timed dismissal, so a tip now shown sets its own end. */
class DialogDismisser {
    fun dismiss() {
        // Called before a tip schedules its own end (see CallbackRunnable).
        DialogXInternals.cancelDelayedDismiss()
    }
}
