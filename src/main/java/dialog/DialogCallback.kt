package dialog

import android.view.ViewGroup
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.DialogXAnimInterface

/**
 * A dialog's enter and exit animation: the holder's animated view fades in or out over the dialog's
 * exit duration. Kind 5 serves a PopTip, 6 a WaitDialog, 15 a PopMenu.
 */
open class DialogCallback<D : BaseDialog>(val kind: Int, val holder: Any) : DialogXAnimInterface<D>() {
    /**
     * A null view from DialogX falls back to the holder's; a holder that isn't a DialogHolder
     * means no animation.
     */
    private fun target(view: ViewGroup?): ViewGroup? = view ?: (holder as? DialogHolder)?.animationView

    private fun duration(): Long = (holder as? DialogHolder)?.getDuration(null) ?: 300L

    override fun doShowAnim(dialog: D, view: ViewGroup?) {
        val v = target(view) ?: return
        // Alpha is reset to 0 first, so the fade always starts from invisible.
        v.alpha = 0f
        v.animate().alpha(1f).setDuration(duration()).start()
    }

    override fun doExitAnim(dialog: D, view: ViewGroup?) {
        val v = target(view) ?: return
        // The view only fades out here and is not removed.
        v.animate().alpha(0f).setDuration(duration()).start()
    }
}

/** A PopMenu's fade (DialogCallback kind 15). */
class AnimationMode(holder: DialogHolder) : DialogCallback<PopMenu>(15, holder)
