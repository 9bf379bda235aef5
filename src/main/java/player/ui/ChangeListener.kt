package player.ui

import com.mx.oblenex.views.MXTextureView
import kotlin.jvm.internal.Lambda

/**
 * Listens to one of the values that shape the picture of an MXTextureView (kind 0 mirror,
 * 1 rotation, 2 scale type, 3 video or surface size) and rebuilds the view's transform when it
 * changes.
 */
class ChangeListener(
    @JvmField val view: MXTextureView,
    @JvmField val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Neither o nor kind is read here, so one listener instance could serve every kind.
     */
    override fun invoke(o: Any?) {
        // Every kind needs the same work: the transform depends on all four values together.
        MXTextureView.applyTransform(view)
    }
}
