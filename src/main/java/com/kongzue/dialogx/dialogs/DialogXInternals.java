package com.kongzue.dialogx.dialogs;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;

/**
 * The app's door to DialogX members that are protected (the main-thread helpers of BaseDialog and
 * the tip state of WaitDialog and PopTip). It sits in DialogX's package and extends BaseDialog only
 * to reach them; it is never instantiated.
 */
public abstract class DialogXInternals extends BaseDialog {
    /**
     * The private constructor keeps this class from being made or subclassed anywhere.
     */
    private DialogXInternals() {
    }

    /** Runs r on the main thread after delay ms. */
    public static void runOnMainDelay(Runnable r, long delay) {
        BaseDialog.runOnMainDelay(r, delay);
    }

    /** Runs r on the main thread (at once when already there). */
    public static void runOnMain(Runnable r) {
        BaseDialog.runOnMain(r);
    }

    /** Takes a dialog's view off its window. */
    public static void dismissView(View dialogView) {
        BaseDialog.dismiss(dialogView);
    }

    /** Logs a DialogX error message. */
    public static void error(Object message) {
        BaseDialog.error(message);
    }

    /** The WaitDialog's shown tip (a WaitDialog.TYPE ordinal, -1 for none). */
    public static int showType(WaitDialog dialog) {
        return dialog.showType;
    }

    public static void setShowType(WaitDialog dialog, int showType) {
        // Only the field changes; nothing here redraws the dialog.
        dialog.showType = showType;
    }

    /** How long a WaitDialog's tip stays up (ms; 0 or less to stay). */
    public static long tipShowDuration(WaitDialog dialog) {
        return dialog.tipShowDuration;
    }

    /** The tip a WaitDialog shows once its view is ready. */
    public static WaitDialog.TYPE readyTipType(WaitDialog dialog) {
        return dialog.readyTipType;
    }

    /** Marks a PopTip to be recycled once it is gone. */
    public static void setPreRecycle(PopTip tip, boolean preRecycle) {
        // Only marks the tip; it is not dismissed here.
        tip.preRecycle = preRecycle;
    }

    /** Cancels a WaitDialog dismissal scheduled with WaitDialog.dismiss(delay). */
    public static void cancelDelayedDismiss() {
        // The timer is nulled after cancelling so a later call finds nothing pending.
        if (WaitDialog.delayDismissTimer != null) {
            WaitDialog.delayDismissTimer.cancel();
            WaitDialog.delayDismissTimer = null;
        }
    }
}
