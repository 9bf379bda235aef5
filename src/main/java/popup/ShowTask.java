package popup;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.BaseDialogInternals;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

import dialog.DialogCallback;
import shape.ParentViewSource;

/**
 * Brings a CustomDialog's content in (ParentViewSource kind 2): runs the dialog's enter animation,
 * a fade when it has none, on the content, shows the content and marks the dialog resumed.
 */
public final class ShowTask implements Runnable {
    public final ParentViewSource source;

    public ShowTask(ParentViewSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        CustomDialog dialog = (CustomDialog) source.dialog;
        if (dialog.getDialogXAnimImpl() == null) {
            dialog.setDialogXAnimImpl(new DialogCallback<>(2, source));
        }
        // The enter animation starts before the content is made visible. RootLayoutCallback.onShow
        // hid the content.
        dialog.getDialogXAnimImpl().doShowAnim(dialog, (MaxRelativeLayout) source.contentView);
        if (source.contentView != null) {
            ((MaxRelativeLayout) source.contentView).setVisibility(View.VISIBLE);
        }
        // RootLayoutCallback marks the dialog CREATED when shown. It becomes RESUMED only here,
        // after the animation has begun.
        BaseDialogInternals.setLifecycleState(dialog, Lifecycle.State.RESUMED);
    }
}
