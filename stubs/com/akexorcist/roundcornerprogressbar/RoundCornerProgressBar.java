// Stand-in for RoundCornerProgressBar (com.akexorcist:round-corner-progress-bar is not on Maven
// Central): a plain horizontal bar that fills its progress, with only the members the app calls.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wangjie.qkjielv.R;

/**
 * A horizontal progress bar with rounded ends, in place of the round-corner-progress-bar library
 * (not on Maven Central). Progress and max are floats, as in the library; max is the layout's
 * rcMax, 100 when it gives none.
 */
public class RoundCornerProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float max;
    private float progress = 0f;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#FFE6E6E6"));
        // Both colours are fixed here. The library reads them from rcProgressColor and
        // rcBackgroundColor instead.
        progressPaint.setColor(Color.parseColor("#FF2E9E76"));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerProgressBar);
        max = a.getFloat(R.styleable.RoundCornerProgressBar_rcMax, 100f);
        a.recycle();
    }

    public float getProgress() {
        return progress;
    }

    /** Values are kept within 0..max. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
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
