package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed handles to activity_hr_add, the form that records one heart rate reading. The root is a
 * NestedScrollView; main and layoutContain are that same root under the names the screen and its
 * listeners use.
 */
public final class ActivityHrAddBinding implements ViewBinding {
    /**
     * Private. getRoot() and main return this same scrolling view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView bpBackIv;

    /** The scrolling root again, under the name the save listener uses. */
    @NonNull
    public final NestedScrollView layoutContain;

    /** submit: the save button. */
    @NonNull
    public final RelativeLayout userBpSaveBtn;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** meal_text: the range the value falls in. */
    @NonNull
    public final TextView bpStateTv;

    /** time_text: the advice for that range. */
    @NonNull
    public final TextView bpStandardTv;

    /** title_text: the state badge, coloured by state. */
    @NonNull
    public final TextView userHealthBp;

    /** wheel_view: heart rates 0 to 200 bpm. */
    @NonNull
    public final WheelView hrWheelView;

    /** The root, which the screen pads by the system bars. */
    @NonNull
    public final NestedScrollView main;

    /**
     * The class does no lookups. The caller must pass every view in this order. layoutContain is a
     * separate argument, so it is only the root if the caller passes the root for it.
     */
    public ActivityHrAddBinding(@NonNull NestedScrollView rootView, @NonNull ImageView bpBackIv,
            @NonNull NestedScrollView layoutContain, @NonNull RelativeLayout userBpSaveBtn,
            @NonNull AppBarLayout titleBar, @NonNull TextView bpStateTv, @NonNull TextView bpStandardTv,
            @NonNull TextView userHealthBp, @NonNull WheelView hrWheelView) {
        this.rootView = rootView;
        this.bpBackIv = bpBackIv;
        this.layoutContain = layoutContain;
        this.userBpSaveBtn = userBpSaveBtn;
        this.titleBar = titleBar;
        this.bpStateTv = bpStateTv;
        this.bpStandardTv = bpStandardTv;
        this.userHealthBp = userHealthBp;
        this.hrWheelView = hrWheelView;
        // main is taken from rootView, not from a parameter of its own.
        this.main = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
