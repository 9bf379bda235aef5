/*
 * An image view that keeps a battery-change broadcast receiver registered only while it is
 * attached to a window, and starts on one of six battery drawables. The constructor picks the
 * starting picture and builds the receiver around this view; the attach and detach callbacks own
 * the receiver's registration.
 */
package com.mx.oblenex.views;

import receivers.BatteryReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.wangjie.qkjielv.R;

public final class MXBatteryImageView extends ImageView {
    public final BatteryReceiver batteryReceiver;

    public static final int DEFAULT_INDEX = 0;

    public MXBatteryImageView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // battery level images
        final Integer[] imageRes = {
                R.drawable.mx_icon_battery_10,
                R.drawable.mx_icon_battery_30,
                R.drawable.mx_icon_battery_50,
                R.drawable.mx_icon_battery_70,
                R.drawable.mx_icon_battery_90,
                R.drawable.mx_icon_battery_charging
        };
        setFocusable(false);
        setFocusableInTouchMode(false);
        // Starts on the fourth entry (index 3), mx_icon_battery_70.
        setImageResource(imageRes[3]);
        batteryReceiver = new BatteryReceiver(1, this);
    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            // Unregistering a receiver that was never registered throws, so the catch lets detach
            // finish even if the registration in onAttachedToWindow had failed.
            getContext().unregisterReceiver(batteryReceiver);
        } catch (final Exception ignored) {
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Battery change is a sticky broadcast, so the receiver can be handed the current
            // battery state as soon as it is registered.
            getContext().registerReceiver(
                    batteryReceiver,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            );
        } catch (final Exception ignored) {
        }
    }
}
