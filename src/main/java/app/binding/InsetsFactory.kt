package app.binding

import android.view.View
import androidx.core.view.ViewCompat

/**
 * What a page does with its content once the ad shown over it is gone: asks for the window insets
 * again, so the page's own insets listener pads it for the system bars as they are now.
 */
object InsetsFactory : (View) -> Unit {
    override fun invoke(container: View) {
        // Only asks for a new dispatch; the padding comes from the listener the page already set.
        ViewCompat.requestApplyInsets(container)
    }
}
