// Stand-in for RoundCornerProgressBar (com.akexorcist:round-corner-progress-bar is not on Maven
// Central): a plain horizontal bar that fills its progress, with only the members the app calls.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with rounded ends, in place of the round-corner-progress-bar library
 * (not on Maven Central). Progress and max are floats, as in the library; max defaults to 100.
 */
public class RoundCornerProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float max = 100f;
    private float progress = 0f;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#FFE6E6E6"));
        progressPaint.setColor(Color.parseColor("#FF2E9E76"));
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max > 0f ? max : 100f;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Values are kept within 0..max. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2f;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (progress > 0f) {
            rect.right = getPaddingLeft() + width * (progress / max);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
