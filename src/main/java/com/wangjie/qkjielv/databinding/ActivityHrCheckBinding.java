package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handles to activity_hr_check, the page before the camera heart rate check.
 */
public final class ActivityHrCheckBinding implements ViewBinding {
    /**
     * Private. getRoot() returns it; no other field aliases the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView cardBackIv;

    /** hr_check_result: the camera permission note, hidden once permission is answered. */
    @NonNull
    public final RelativeLayout cardViewLayout;

    /** hr_check_start: the start button. */
    @NonNull
    public final RelativeLayout bleOpenLayout;

    /** The camera permission note again, under the name the start listener uses. */
    @NonNull
    public final RelativeLayout permissionTip;

    /**
     * The caller passes the views already found, in this order; the class does no lookups or null
     * checks. cardViewLayout and bleOpenLayout share a type, so swapping them still compiles.
     */
    public ActivityHrCheckBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardBackIv,
            @NonNull RelativeLayout cardViewLayout, @NonNull RelativeLayout bleOpenLayout) {
        this.rootView = rootView;
        this.cardBackIv = cardBackIv;
        this.cardViewLayout = cardViewLayout;
        this.bleOpenLayout = bleOpenLayout;
        // permissionTip is the same RelativeLayout as cardViewLayout, so hiding either hides both.
        this.permissionTip = cardViewLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
