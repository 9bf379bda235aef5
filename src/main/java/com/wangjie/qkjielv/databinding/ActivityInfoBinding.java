package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed handles to activity_info, the profile page: age, height, weight and blood type, and the
 * record cards with their day counts. main and layoutContain are the root again.
 */
public final class ActivityInfoBinding implements ViewBinding {
    /**
     * Private. getRoot() returns it; main and layoutContain come from the main argument, not from
     * this field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView cardBackIv;

    /** The root, which the screen pads by the system bars. */
    @NonNull
    public final ConstraintLayout main;

    /** info_main_ddj: the blood pressure records card. */
    @NonNull
    public final RelativeLayout cardSleepLayout;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** info_main_food: the blood glucose records card. */
    @NonNull
    public final RelativeLayout cardBpLayout;

    /** info_main_science: the heart rate records card. */
    @NonNull
    public final RelativeLayout cardBgLayout;

    /** info_main_xwfs: the check-in card. */
    @NonNull
    public final RelativeLayout cardHeLayout;

    /** info_tv_ddj: days with blood pressure records. */
    @NonNull
    public final TextView bpClickTv;

    /** info_tv_food: days with blood glucose records. */
    @NonNull
    public final TextView bgClickTv;

    /** info_tv_science: days with heart rate records. */
    @NonNull
    public final TextView heClickTv;

    /** info_tv_xwfs: check-in days. */
    @NonNull
    public final TextView totalDaysTv;

    /** info_title: the age. */
    @NonNull
    public final TextView ageValueTv;

    /** weight_value: the height. */
    @NonNull
    public final TextView heightValueTv;

    /** weight_change: the weight. */
    @NonNull
    public final TextView weightValueTv;

    /** weight_type: the blood type. */
    @NonNull
    public final TextView bsValueTv;

    /** The root again, the container the screen hands to the ad helper. */
    @NonNull
    public final ConstraintLayout layoutContain;

    /**
     * Sixteen views with repeated types follow: four RelativeLayouts and eight TextViews. A
     * swapped argument still compiles but binds the wrong view, so keep the order matched to the
     * fields. The class does no lookups.
     */
    public ActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardBackIv,
            @NonNull ConstraintLayout main, @NonNull RelativeLayout cardSleepLayout,
            @NonNull AppBarLayout titleBar, @NonNull RelativeLayout cardBpLayout,
            @NonNull RelativeLayout cardBgLayout, @NonNull RelativeLayout cardHeLayout,
            @NonNull TextView bpClickTv, @NonNull TextView bgClickTv, @NonNull TextView heClickTv,
            @NonNull TextView totalDaysTv, @NonNull TextView ageValueTv, @NonNull TextView heightValueTv,
            @NonNull TextView weightValueTv, @NonNull TextView bsValueTv) {
        this.rootView = rootView;
        this.cardBackIv = cardBackIv;
        // main comes from its own argument. It is the root only if the caller passes the root here
        // too.
        this.main = main;
        this.cardSleepLayout = cardSleepLayout;
        this.titleBar = titleBar;
        this.cardBpLayout = cardBpLayout;
        this.cardBgLayout = cardBgLayout;
        this.cardHeLayout = cardHeLayout;
        this.bpClickTv = bpClickTv;
        this.bgClickTv = bgClickTv;
        this.heClickTv = heClickTv;
        this.totalDaysTv = totalDaysTv;
        this.ageValueTv = ageValueTv;
        this.heightValueTv = heightValueTv;
        this.weightValueTv = weightValueTv;
        this.bsValueTv = bsValueTv;
        // layoutContain is the same object as main, not as rootView.
        this.layoutContain = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
