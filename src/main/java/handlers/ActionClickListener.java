package handlers;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBackgroundMaskClickListener;

import shape.ParentViewSource;

/**
 * Click actions, chosen by kind. Kind 5 (owner a ParentViewSource of kind 2): a tap on a
 * CustomDialog's mask closes the dialog unless its mask listener takes the tap.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                // owner must be a ParentViewSource whose dialog is a CustomDialog, or these casts
                // throw.
                ParentViewSource source = (ParentViewSource) owner;
                CustomDialog dialog = (CustomDialog) source.dialog;
                OnBackgroundMaskClickListener<CustomDialog> listener = dialog.getOnBackgroundMaskClickListener();
                // A mask listener returning true keeps the dialog open; false, or no listener at
                // all, closes it.
                if (listener == null || !listener.onClick(dialog, view)) {
                    source.onDismissClick(view);
                }
                return;
            }
            default:
                // A kind with no body fails when it is clicked rather than ignoring the tap.
                throw new IllegalStateException("ActionClickListener has no body for kind " + kind);
        }
    }
}
