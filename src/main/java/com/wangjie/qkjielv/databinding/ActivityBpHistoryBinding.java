package com.wangjie.qkjielv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.wangjie.qkjielv.R;

/**
 * Typed handles to activity_bp_history, the list of saved blood pressure readings.
 */
public final class ActivityBpHistoryBinding implements ViewBinding {
    /**
     * Private, and getRoot() returns it. The public alias for this same view is main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView backButton;

    /** top_layout: shown instead of the list when nothing is saved. */
    @NonNull
    public final RelativeLayout emptyView;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** bp_list: the records, newest first. */
    @NonNull
    public final RecyclerView recyclerView;

    /** The root, which the screen pads by the system bars. */
    @NonNull
    public final ConstraintLayout main;

    public ActivityBpHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull RelativeLayout emptyView, @NonNull AppBarLayout titleBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        // main is the root object itself, not a child. Insets applied to main land on getRoot().
        this.main = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates activity_bp_history (not attached to a parent) and binds it. */
    @NonNull
    public static ActivityBpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes are not applied here. The caller
        // must attach the returned root itself.
        return bind(inflater.inflate(R.layout.activity_bp_history, null, false));
    }

    /**
     * Binds an inflated activity_bp_history. Every view below is required, the ones not kept included; the
     * first one missing is named in the NullPointerException.
     */
    @NonNull
    public static ActivityBpHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. After a break, id is always the view that was not
        // found.
        missingId: {
            id = R.id.back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            AppBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.bp_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException before
            // any binding is returned.
            return new ActivityBpHistoryBinding((ConstraintLayout) rootView, backButton, emptyView,
                    titleBar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
