package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handles to activity_card, today's check-in card. bgView is the root again, the colour
 * behind the card.
 */
public final class ActivityCardBinding implements ViewBinding {
    /**
     * Private. getRoot() and main both return this same view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /** card_back: the back arrow. */
    @NonNull
    public final ImageView back;

    /** The root, whose background the screen colours to match the card image. */
    @NonNull
    public final RelativeLayout bgView;

    /** card_number: the day of the month. */
    @NonNull
    public final TextView tvDay;

    /** card_phone: year and month. */
    @NonNull
    public final TextView tvYearMonth;

    /** card_type: the weekday. */
    @NonNull
    public final TextView tvWeekday;

    /** card_user_img: the card picture. */
    @NonNull
    public final ImageView cardImage;

    /** The root, which the screen pads by the status bar. */
    @NonNull
    public final RelativeLayout main;

    /**
     * The class has no inflate or bind, so it does no lookups or null checks. The caller must find
     * every view and pass each one in this order.
     */
    public ActivityCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull RelativeLayout bgView, @NonNull TextView tvDay, @NonNull TextView tvYearMonth,
            @NonNull TextView tvWeekday, @NonNull ImageView cardImage) {
        this.rootView = rootView;
        this.back = back;
        this.bgView = bgView;
        this.tvDay = tvDay;
        this.tvYearMonth = tvYearMonth;
        this.tvWeekday = tvWeekday;
        this.cardImage = cardImage;
        // main is the root itself. bgView is whatever the caller passes, so it is only the root if
        // the caller passes the root twice.
        this.main = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
