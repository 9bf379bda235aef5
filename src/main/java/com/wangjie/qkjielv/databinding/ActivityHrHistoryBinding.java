package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed handles to activity_hr_history, the list of saved heart rate readings.
 */
public final class ActivityHrHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView back;

    /** top_layout: shown instead of the list when nothing is saved. */
    @NonNull
    public final RelativeLayout emptyView;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** hr_list: the records, newest first. */
    @NonNull
    public final RecyclerView recyclerView;

    /** The root, which the screen pads by the system bars. */
    @NonNull
    public final ConstraintLayout main;

    /**
     * The caller supplies the views in this order; nothing here looks them up or checks them for
     * null.
     */
    public ActivityHrHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull RelativeLayout emptyView, @NonNull AppBarLayout titleBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.emptyView = emptyView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        // main is the root itself. Insets applied to main pad getRoot().
        this.main = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
