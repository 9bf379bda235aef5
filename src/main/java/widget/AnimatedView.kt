package widget

/** A view redrawn by a posted MultiTaskRunnable (its default kind calls invalidate). */
interface AnimatedView {
    fun invalidate()
}
