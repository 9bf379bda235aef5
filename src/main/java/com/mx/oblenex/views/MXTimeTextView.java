/*
 * A text view that shows a clock in 24-hour HH:mm form, set to 00:00 at first. A main-thread
 * Handler posts the ticker when the view is attached, and every pending post on that handler is
 * dropped on detach.
 */
package com.mx.oblenex.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import app.runner.MultiTaskRunnable;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MXTimeTextView extends TextView {
    public final Handler handler;
    public final MultiTaskRunnable timeTicker;
    public final SimpleDateFormat timeFormat;

    public MXTimeTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Binds to the looper of the constructing thread, normally the UI thread.
        handler = new Handler();
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        setText("00:00");
        setFocusable(false);
        setFocusableInTouchMode(false);
        timeTicker = new MultiTaskRunnable(
                27,
                this
        );
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts once per attach; the ticker gets this view from its constructor.
        handler.post(timeTicker);
    }

    @Override
    public final void onDetachedFromWindow() {
        // A null token removes every pending callback and message on this handler, including a
        // tick queued during the last post.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
