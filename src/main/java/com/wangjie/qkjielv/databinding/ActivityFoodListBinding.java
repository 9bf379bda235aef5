package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handles to activity_food_list, foods by kind: one tab and one page per kind.
 */
public final class ActivityFoodListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView back;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** tab_layout: one tab per kind. */
    @NonNull
    public final TabLayout tabLayout;

    /** view_pager: one page per kind. */
    @NonNull
    public final ViewPager2 viewPager;

    /** The root, which the screen pads by the status bar. */
    @NonNull
    public final ConstraintLayout main;

    /** The pages again: the content the screen pads by the navigation bar. */
    @NonNull
    public final ViewPager2 contentView;

    /**
     * The caller supplies every view; no lookups or null checks happen here. TabLayout and
     * ViewPager2 are only stored, not linked to each other.
     */
    public ActivityFoodListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull AppBarLayout titleBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // main is the root itself.
        this.main = rootView;
        // contentView and viewPager are one ViewPager2. Padding or an adapter set through either
        // shows on both.
        this.contentView = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
