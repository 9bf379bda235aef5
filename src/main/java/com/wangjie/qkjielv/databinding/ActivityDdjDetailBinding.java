package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.mx.oblenex.MXVideoStd;

/**
 * Typed handles to activity_ddj_detail, the page that plays one video lesson.
 */
public final class ActivityDdjDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView back;

    /** ddj_video: the video player. */
    @NonNull
    public final MXVideoStd mxVideoStd;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** The root, which the screen pads by the status bar. */
    @NonNull
    public final ConstraintLayout main;

    /**
     * No lookups happen here. The caller supplies each view, the player included, already
     * inflated.
     */
    public ActivityDdjDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull MXVideoStd mxVideoStd, @NonNull AppBarLayout titleBar) {
        this.rootView = rootView;
        this.back = back;
        this.mxVideoStd = mxVideoStd;
        this.titleBar = titleBar;
        // main and getRoot() are one object, so padding main pads the whole page.
        this.main = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
