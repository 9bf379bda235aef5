package app.json.adapters;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;

import shape.ParentViewSource;

/**
 * Back-key handlers of dialog roots, chosen by kind. Kind 2 (owner a ParentViewSource of kind 2):
 * the CustomDialog's own back listener decides whether it closes; without one it closes when it is
 * cancelable. The key is always taken.
 */
public final class MultiTaskCallback implements DialogXBaseRelativeLayout.PrivateBackPressedListener {
    public final int kind;
    public final Object owner;

    public MultiTaskCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onBackPressed() {
        switch (kind) {
            case 2: {
                CustomDialog dialog = (CustomDialog) ((ParentViewSource) owner).dialog;
                OnBackPressedListener<CustomDialog> listener = dialog.getOnBackPressedListener();
                if (listener != null) {
                    if (listener.onBackPressed(dialog)) {
                        dialog.dismiss();
                    }
                } else if (dialog.isCancelable()) {
                    dialog.dismiss();
                }
                return true;
            }
            default:
                throw new IllegalStateException("MultiTaskCallback has no body for kind " + kind);
        }
    }
}
