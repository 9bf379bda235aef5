package ui

import android.view.View
import androidx.core.view.ViewCompat
import app.runner.MultiTaskRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Moves a bottom sheet's view frame by frame until it settles in targetState (MultiTaskRunnable kind 7). */
class SettlingTracker(val behavior: BottomSheetBehavior<*>, val view: View) {
    var settlingPosted: Boolean = false
    var targetState: Int = BottomSheetBehavior.STATE_COLLAPSED
    private val step = MultiTaskRunnable(7, this)

    fun continueSettling(state: Int) {
        targetState = state
        if (!settlingPosted) {
            settlingPosted = true
            ViewCompat.postOnAnimation(view, step)
        }
    }
}
