package com.kongzue.dialogx.dialogs;

import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * The app's door to the custom-view binder that CustomDialog keeps protected. It sits in DialogX's
 * package only to reach it.
 */
public final class CustomDialogInternals {
    private CustomDialogInternals() {
    }

    /** The binder that supplies the dialog's custom view, or null when it has none. */
    public static OnBindView<CustomDialog> onBindView(CustomDialog dialog) {
        // Read at call time; a binder set on the dialog later is not seen through the returned
        // value.
        return dialog.onBindView;
    }
}
