/*
 * Binds a NestedScrollView root after confirming that it contains a LinearLayout with id
 * science_content_follow; that child is only checked and not kept, so getRoot is all the binding
 * exposes.
 */
package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wangjie.qkjielv.R;

public final class ActivityScience2ContentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    public ActivityScience2ContentBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Binds an inflated activity_science_2_content: the root must hold science_content_follow. */
    @NonNull
    public static ActivityScience2ContentBinding bind(@NonNull View rootView) {
        // If the child is absent, its resource name goes into the exception message; if it is
        // present, the root is cast, which throws ClassCastException for a root that is not a
        // NestedScrollView.
        int id = R.id.science_content_follow;
        LinearLayout scienceContentFollow = ViewBindings.findChildViewById(rootView, id);
        if (scienceContentFollow == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityScience2ContentBinding((NestedScrollView) rootView);
    }
}
