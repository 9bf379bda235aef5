package com.kongzue.dialogx.interfaces;

import androidx.lifecycle.Lifecycle;

/**
 * The app's door to the protected state of a DialogX dialog that BaseDialog keeps (shown flags,
 * lifecycle state, root paddings, dismiss flag and its show and refresh hooks). It sits in DialogX's
 * package only to reach them.
 */
public final class BaseDialogInternals {
    private BaseDialogInternals() {
    }

    public static void setShow(BaseDialog dialog, boolean isShow) {
        // Only the flag changes; no view is shown or hidden by it.
        dialog.isShow = isShow;
    }

    public static void setPreShow(BaseDialog dialog, boolean preShow) {
        // Only the flag changes; nothing is shown by it.
        dialog.preShow = preShow;
    }

    public static void setLifecycleState(BaseDialog dialog, Lifecycle.State state) {
        dialog.setLifecycleState(state);
    }

    /** Runs the dialog's hook for the moment it is shown. */
    public static void onDialogShow(BaseDialog dialog) {
        dialog.onDialogShow();
    }

    /** Runs the dialog's hook for the end of a layout refresh. */
    public static void onDialogRefreshUI(BaseDialog dialog) {
        dialog.onDialogRefreshUI();
    }

    /** The padding kept around the dialog's root: left, top, right, bottom. */
    public static int[] screenPaddings(BaseDialog dialog) {
        // The dialog's own array comes back, so writing into it changes the dialog's paddings.
        return dialog.screenPaddings;
    }

    /** Whether the dialog's exit has already been started. */
    public static boolean dismissAnimFlag(BaseDialog dialog) {
        return dialog.dismissAnimFlag;
    }

    public static void setDismissAnimFlag(BaseDialog dialog, boolean dismissAnimFlag) {
        // Only the flag changes; no exit animation is started or stopped here.
        dialog.dismissAnimFlag = dismissAnimFlag;
    }
}
