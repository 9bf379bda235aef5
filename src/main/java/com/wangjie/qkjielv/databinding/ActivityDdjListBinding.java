package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed handles to activity_ddj_list, the list of video lessons.
 */
public final class ActivityDdjListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView back;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** ddj_list: the lessons. */
    @NonNull
    public final RecyclerView recyclerView;

    /** The root, which the screen pads by the status bar. */
    @NonNull
    public final ConstraintLayout main;

    /**
     * No lookups happen here. The caller supplies the views in this order, and nothing here checks
     * them for null.
     */
    public ActivityDdjListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull AppBarLayout titleBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        // main and getRoot() are one object, so padding main pads the whole page.
        this.main = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
