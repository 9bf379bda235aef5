package com.google.android.material.bottomsheet;

import java.lang.ref.WeakReference;

/**
 * The app's door to the sheet view that Material's BottomSheetBehavior keeps package-visible (its
 * viewRef). It sits in Material's package only to reach it.
 */
public final class BottomSheetViews {
    private BottomSheetViews() {
    }

    /** The reference to the behavior's sheet view; null until the behavior lays out a view. */
    public static WeakReference<?> viewRef(BottomSheetBehavior<?> behavior) {
        // The view can be collected while the reference is kept, so its get() may return null.
        return behavior.viewRef;
    }
}
