package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * The app's door to the package-visible settling state of Material's BottomSheetBehavior (its drag
 * helper and its internal state change). It sits in Material's package only to reach them.
 */
public final class BottomSheetInternals {
    private BottomSheetInternals() {
    }

    /**
     * Gives the behavior's own drag helper, not a copy, so its settling can be driven from
     * outside.
     */
    public static ViewDragHelper viewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    /** Moves the sheet to state without animating it there (the end of a settle). */
    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        // state is one of BottomSheetBehavior's STATE_ constants.
        behavior.setStateInternal(state);
    }
}
