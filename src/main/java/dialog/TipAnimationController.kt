package dialog

import android.animation.ValueAnimator
import android.view.animation.Interpolator
import com.kongzue.dialogx.interfaces.ProgressViewInterface

/**
 * The tip animation of a WaitDialog's progress view: state 0 spins (loading), 1 success, 2
 * warning, 3 error, 4 shows a progress value. Each step is drawn by the progress view itself.
 */
class TipAnimationController(val view: ProgressViewInterface) {
    var active: Boolean = false
    var currentStep: Int = 0
    var stepCount: Int = 0
    var offset: Int = 0
    var state: Int = 0
    var firstAnimator: ValueAnimator? = null
    var secondAnimator: ValueAnimator? = null
    var started: Boolean = false

    /** Runs once the running progress has been pushed to its end. */
    var pendingAction: Runnable? = null
        set(value) {
            // Setting runs the action at once, so the field never stays set.
            field = value
            if (value != null) {
                // Cleared before running, so the action may set a new one.
                field = null
                value.run()
            }
        }

    /** Runs when the tip mark has been drawn. */
    var endAction: Runnable? = null
        set(value) {
            field = value
            if (value != null) {
                // The field keeps the action, while the view runs it once the tick has been drawn.
                view.whenShowTick(value)
            }
        }

    /** Back to the spinning state after a reset. */
    fun refresh() {
        // Only the spinning state is restarted; a mark or progress already shown stays.
        if (state == 0) {
            view.loading()
        }
    }

    fun setProgress(progress: Float) {
        state = 4
        view.progress(progress)
    }

    /** Draws the mark of step (1 success, 2 warning, 3 error). */
    fun start(step: Int, interpolator: Interpolator) {
        state = step
        currentStep = step
        started = true
        active = true
        // Steps other than 1 to 3 only set the fields and draw nothing.
        when (step) {
            1 -> view.success()
            2 -> view.warning()
            3 -> view.error()
        }
    }
}
