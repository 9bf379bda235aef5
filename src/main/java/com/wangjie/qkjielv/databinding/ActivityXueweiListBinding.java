package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.wangjie.qkjielv.R;

/**
 * Typed handles to activity_xuewei_list, acupoints by kind: one tab and one page per kind.
 */
public final class ActivityXueweiListBinding implements ViewBinding {
    /**
     * Kept private. main holds the same object, so the two are interchangeable.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView btnBack;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** tab_layout: one tab per kind. */
    @NonNull
    public final TabLayout tabLayout;

    /** view_pager: one page per kind. */
    @NonNull
    public final ViewPager2 viewPager;

    /** The root, which the screen pads by the system bars. */
    @NonNull
    public final ConstraintLayout main;

    public ActivityXueweiListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull AppBarLayout titleBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // main is never looked up by id: it is always the root itself.
        this.main = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated activity_xuewei_list. Every view below is required, the ones not kept included; the
     * first one missing is named in the NullPointerException.
     */
    @NonNull
    public static ActivityXueweiListBinding bind(@NonNull View rootView) {
        // Records the lookup in progress so a missing view can be named after the block.
        int id;
        missingId: {
            // The lookup order decides which id the error reports when several views are absent. A
            // view of the wrong class under an id fails at the assignment with ClassCastException.
            id = R.id.back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.title_bar;
            AppBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Only a ConstraintLayout root passes this cast.
            return new ActivityXueweiListBinding((ConstraintLayout) rootView, btnBack, titleBar, tabLayout,
                    viewPager);
        }
        // Only the first missing view is named; any others show up after that one is added.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
