package popup;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.BaseDialogInternals;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

import shape.ParentViewSource;

/**
 * Follows the root of a shown CustomDialog (ParentViewSource kind 2): once the root is attached the
 * dialog counts as shown and its callbacks hear of it, the content staying hidden until ShowTask
 * animates it in; once the root is gone the dialog counts as dismissed and drops its callback.
 */
public final class RootLayoutCallback extends DialogXBaseRelativeLayout.OnLifecycleCallBack {
    public final ParentViewSource source;

    public RootLayoutCallback(ParentViewSource source) {
        this.source = source;
    }

    @Override
    public void onShow() {
        CustomDialog dialog = (CustomDialog) source.dialog;
        // The shown flag is set and preShow cleared before the callbacks run, so they see the
        // dialog as shown.
        BaseDialogInternals.setShow(dialog, true);
        BaseDialogInternals.setPreShow(dialog, false);
        BaseDialogInternals.setLifecycleState(dialog, Lifecycle.State.CREATED);
        // The lifecycle callback hears onShow before the dialog's own onShow.
        dialog.getDialogLifecycleCallback().onShow(dialog);
        dialog.onShow(dialog);
        BaseDialogInternals.onDialogShow(dialog);
        ((MaxRelativeLayout) source.contentView).setVisibility(View.GONE);
    }

    @Override
    public void onDismiss() {
        CustomDialog dialog = (CustomDialog) source.dialog;
        BaseDialogInternals.setShow(dialog, false);
        dialog.getDialogLifecycleCallback().onDismiss(dialog);
        dialog.onDismiss(dialog);
        // The callback is dropped only after it has heard onDismiss, so the dialog no longer holds
        // it.
        dialog.setDialogLifecycleCallback(null);
        BaseDialogInternals.setLifecycleState(dialog, Lifecycle.State.DESTROYED);
        System.gc();
    }
}
