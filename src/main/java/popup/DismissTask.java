package popup;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.DialogXInternals;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

import dialog.DialogCallback;
import shape.ParentViewSource;

/**
 * Takes a CustomDialog away (ParentViewSource kind 2): runs the dialog's exit animation, a fade when
 * it has none, on the content, and once it has run hides the root and removes the dialog's view.
 */
public final class DismissTask implements Runnable {
    public final ParentViewSource source;

    public DismissTask(ParentViewSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        CustomDialog dialog = (CustomDialog) source.dialog;
        // With no animation set, the fade of DialogCallback kind 2 is installed and stays on the
        // dialog.
        if (dialog.getDialogXAnimImpl() == null) {
            dialog.setDialogXAnimImpl(new DialogCallback<>(2, source));
        }
        dialog.getDialogXAnimImpl().doExitAnim(dialog, (MaxRelativeLayout) source.contentView);
        // The wait lasts the dismiss duration, so the view goes only after the exit animation has
        // had time to run.
        DialogXInternals.runOnMainDelay(() -> {
            // The root may be null. Only the dialog's view removal is unconditional.
            if (source.rootLayout != null) {
                ((DialogXBaseRelativeLayout) source.rootLayout).setVisibility(View.GONE);
            }
            DialogXInternals.dismissView(dialog.getDialogView());
        }, source.getDismissDuration(null));
    }
}
