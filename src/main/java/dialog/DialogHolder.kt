package dialog

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog

/**
 * The shown parts of a DialogX dialog (a WaitDialog, PopMenu, PopTip or CustomDialog): the dialog,
 * its animated views, its exit duration, and the draw listener that follows the view it is
 * anchored to (with the observer it is registered on).
 */
open class DialogHolder(open val dialog: BaseDialog) {
    /**
     * The listener is kept with the observer it was added to, because a view's observer can change
     * and removal must go to the same one.
     */
    var drawListener: ViewTreeObserver.OnDrawListener? = null
    var observer: ViewTreeObserver? = null

    /**
     * Throws ClassCastException for any dialog that is not a WaitDialog.
     */
    val waitDialog: WaitDialog
        get() = dialog as WaitDialog

    /** The WaitDialog's tip animation, or null when it has no progress view. */
    val animationController: TipAnimationController? by lazy {
        // Lazy and worked out once: read before the dialog has its progress view, it stays null
        // from then on.
        val progress = (dialog as? WaitDialog)?.dialogImpl?.progressView
        if (progress == null) null else TipAnimationController(progress)
    }

    /** The box of the WaitDialog's progress view. */
    val progressView: View?
        get() = (dialog as? WaitDialog)?.dialogImpl?.boxProgress

    /** The view that the enter and exit animations move. */
    val animationView: android.view.ViewGroup?
        get() = when (val d = dialog) {
            is WaitDialog -> d.dialogImpl?.bkg
            is PopMenu -> d.dialogImpl?.boxBody
            is PopTip -> d.dialogImpl?.boxBody
            is CustomDialog -> d.dialogImpl?.boxCustom
            else -> null
        }

    /** How long the dialog's exit animation runs (ms). */
    fun getDuration(animation: Animation?): Long = when (val d = dialog) {
        is WaitDialog -> d.dialogImpl?.getExitAnimationDuration(animation) ?: d.getExitAnimDuration()
        is PopMenu -> d.dialogImpl?.getExitAnimationDuration(animation) ?: 300L
        is PopTip -> d.dialogImpl?.getExitAnimationDuration(animation) ?: d.getExitAnimDuration()
        is CustomDialog -> d.dialogImpl?.getExitAnimationDuration(animation) ?: d.getExitAnimDuration()
        else -> 300L
    }

    /** Redraws the WaitDialog with its current tip. */
    fun applyState() {
        (dialog as? WaitDialog)?.dialogImpl?.refreshView()
    }
}

/** A WaitDialog's shown parts, as its tip steps see them. */
class DialogViewHolder(override val dialog: WaitDialog) : DialogHolder(dialog) {
    /**
     * null until the dialog's impl exists.
     */
    val rootLayout: View?
        get() = dialog.dialogImpl?.boxRoot

    /** Ends the shown tip: the dialog goes away. */
    fun update() {
        // Does nothing while the dialog has no impl.
        dialog.dialogImpl?.doDismiss(null)
    }
}

/** A CustomDialog's shown parts. */
class CustomDialogHolder(val impl: Impl) {
    /**
     * Keeps the same listener and observer pair for a CustomDialog.
     */
    class Impl(val dialog: CustomDialog) {
        var drawListener: ViewTreeObserver.OnDrawListener? = null
        var observer: ViewTreeObserver? = null

        /**
         * null until the dialog's impl exists.
         */
        val rootLayout: View?
            get() = dialog.dialogImpl?.boxRoot

        /**
         * The custom content box; null until the impl exists.
         */
        val contentLayout: View?
            get() = dialog.dialogImpl?.boxCustom
    }
}
