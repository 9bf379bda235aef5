package com.wangjie.qkjielv.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The home page's weight-to-target arc: a 270° track open at the bottom, filled clockwise from
 * its left end in proportion to progress (0 to 100).
 */
class ArcProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The filled share in percent; values outside 0..100 are held to the ends. */
    var progress: Float = 0f
        set(value) {
            // NaN fails every comparison, so it is mapped to 0 before clamping; 150 becomes 100
            // and -5 becomes 0.
            field = if (value.isNaN()) 0f else value.coerceIn(0f, 100f)
            invalidate()
        }

    private val strokeWidth = 8f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@ArcProgress.strokeWidth
        color = Color.parseColor("#E6E6E6")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@ArcProgress.strokeWidth
        color = Color.parseColor("#2E9E76")
    }

    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The smaller content side is used, so the arc stays circular.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        // Too small to fit even one stroke width.
        if (size <= strokeWidth) return
        // Inset by half the stroke, because the stroke is centred on the oval's edge and would be
        // clipped otherwise.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + strokeWidth / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + strokeWidth / 2
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth)
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        // Skipped at 0 because a round cap would still draw a dot.
        if (progress > 0f) {
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, progressPaint)
        }
    }

    private companion object {
        /**
         * Angles run clockwise from 3 o'clock: 135° is lower left, and 135 + 270 = 405 = 45° is
         * lower right, leaving the bottom 90° open.
         */
        const val START_ANGLE = 135f
        const val SWEEP_ANGLE = 270f
    }
}
