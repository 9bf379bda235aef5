package anim

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import dialog.TipAnimationController

/** Draws a tip mark once a running progress has ended: kind 2 success, 3 warning, 4 error. */
class AnimationListener(val controller: TipAnimationController, val kind: Int) : Runnable {
    override fun run() {
        // Kinds other than 2, 3 and 4 draw nothing. Each kind passes the controller its own mark
        // index, 1 to 3.
        when (kind) {
            2 -> controller.start(1, AccelerateDecelerateInterpolator())
            3 -> controller.start(2, AccelerateInterpolator(2.0f))
            4 -> controller.start(3, DecelerateInterpolator(2.0f))
        }
    }
}
