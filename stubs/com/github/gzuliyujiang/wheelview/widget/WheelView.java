// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang:wheelview is not on Maven
// Central): a vertical picker of a data list. It draws the items around a centre line, scrolls
// with a drag or a fling, settles on the nearest item and reports that item to its listener.
// Only the members the app calls are here.
package com.github.gzuliyujiang.wheelview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items. The selected item sits on the centre line, between two divider lines;
 * two items are shown above and below it, fading out. Dragging moves the wheel; on release it
 * settles on the nearest item (a fling carries it further) and, when that item differs from the
 * one it started from, tells the {@link OnWheelChangedListener}.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int touchSlop;

    private int currentPosition;
    /** Distance in px the wheel has moved from currentPosition; positive moves to later items. */
    private float scrollOffset;
    private boolean selectedTextBold;
    private OnWheelChangedListener listener;

    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;
    private float lastY;
    private float downY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = Math.round(40 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        dividerPaint.setColor(Color.parseColor("#FFDDDDDD"));
        dividerPaint.setStrokeWidth(Math.max(1f, density));
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Replaces the items. The selection goes back to the first item unless it is still in range.
     */
    public void setData(List<?> data) {
        stopSettling();
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        scrollOffset = 0f;
        currentPosition = clamp(currentPosition);
        requestLayout();
        invalidate();
    }

    /**
     * Selects the item at position without telling the listener; out-of-range positions are
     * clamped to the list.
     */
    public void setDefaultPosition(int position) {
        stopSettling();
        scrollOffset = 0f;
        currentPosition = clamp(position);
        invalidate();
    }

    /** Whether the selected item is drawn in bold. */
    public boolean getSelectedTextBold() {
        return selectedTextBold;
    }

    public void setSelectedTextBold(boolean selectedTextBold) {
        this.selectedTextBold = selectedTextBold;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0f;
        for (Object item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int wantedWidth = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight() + itemHeight;
        int wantedHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY - half, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + half, getWidth() - getPaddingRight(), centerY + half, dividerPaint);
        if (data.isEmpty()) {
            return;
        }
        int shown = VISIBLE_ITEMS / 2 + 1;
        int centre = Math.round(currentPosition + scrollOffset / itemHeight);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int position = centre - shown; position <= centre + shown; position++) {
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + (position - currentPosition) * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            if (distance > shown) {
                continue;
            }
            boolean selected = distance < 0.5f;
            textPaint.setColor(selected ? Color.parseColor("#FF222222") : Color.parseColor("#FF999999"));
            textPaint.setAlpha(Math.max(40, (int) (255 * (1f - distance / (shown + 0.5f)))));
            textPaint.setTypeface(selected && selectedTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(data.get(position)), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastY = event.getY();
                downY = lastY;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                scrollOffset = clampOffset(scrollOffset + (lastY - y));
                lastY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                float target = currentPosition + scrollOffset / itemHeight;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // A fling carries on for about a third of a second at the release speed.
                    target -= velocity * 0.3f / itemHeight;
                } else if (!dragging) {
                    // A tap above or below the centre line steps to the item that was tapped.
                    target += Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                }
                recycleTracker();
                settleTo(clamp(Math.round(target)));
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                recycleTracker();
                settleTo(clamp(Math.round(currentPosition + scrollOffset / itemHeight)));
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSettling();
        super.onDetachedFromWindow();
    }

    /** Moves smoothly to position, then selects it. */
    private void settleTo(final int position) {
        float from = scrollOffset;
        float to = (position - currentPosition) * (float) itemHeight;
        if (from == to || !isAttachedToWindow()) {
            select(position);
            return;
        }
        settleAnimator = ValueAnimator.ofFloat(from, to);
        settleAnimator.setDuration(Math.min(600, 120 + (long) (Math.abs(to - from) / itemHeight * 40)));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(animation -> {
            scrollOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                settleAnimator = null;
                if (!cancelled) {
                    select(position);
                }
            }
        });
        settleAnimator.start();
    }

    /** Makes position the selection and tells the listener when it changed. */
    private void select(int position) {
        int previous = currentPosition;
        currentPosition = clamp(position);
        scrollOffset = 0f;
        invalidate();
        if (currentPosition != previous && listener != null && !data.isEmpty()) {
            // The listener gets the item's text. The library's listener is given the item's
            // position instead.
            listener.onWheelSelected(this, String.valueOf(data.get(currentPosition)));
        }
    }

    /** Stops a running settle, keeping the wheel where it is. */
    private void stopSettling() {
        if (settleAnimator != null) {
            ValueAnimator animator = settleAnimator;
            settleAnimator = null;
            animator.cancel();
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int clamp(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    private float clampOffset(float offset) {
        float min = -currentPosition * (float) itemHeight;
        float max = (data.size() - 1 - currentPosition) * (float) itemHeight;
        return Math.max(min, Math.min(max, offset));
    }
}
