package com.wangjie.qkjielv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is the NestedScrollView root. There are no child fields, so getRoot is
 * its only handle.
 */
public final class ActivityScience2ContentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Keeps the given scroll view as the root. No check is done here, so the caller supplies a
     * non-null view.
     */
    public ActivityScience2ContentBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
