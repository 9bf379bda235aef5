package agreement;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.wangjie.qkjielv.dialog.AgreementConfirmDialog;
import com.wangjie.qkjielv.dialog.AgreementDialog;

/**
 * The refuse (0) and agree (1) buttons of the agreement dialogs. Refusing the agreement asks once
 * more through AgreementConfirmDialog; refusing there exits.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final DialogFragment dialog;
    private final int which;

    public ButtonClickListener(DialogFragment dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // Every button dismisses first, so the confirm dialog shown next does not open over this
        // one.
        dialog.dismiss();
        if (dialog instanceof AgreementDialog) {
            AgreementDialog agreement = (AgreementDialog) dialog;
            if (which == 0) {
                // The confirm dialog is handed both listeners, so its own buttons can still refuse
                // or agree.
                AgreementConfirmDialog.companion.show(agreement.getParentFragmentManager(), agreement.refuseListener, agreement.agreeListener);
            } else {
                agreement.agreeListener.invoke();
            }
        } else {
            // Any dialog that is not an AgreementDialog is cast to the confirm dialog; another
            // type throws ClassCastException.
            AgreementConfirmDialog confirm = (AgreementConfirmDialog) dialog;
            (which == 0 ? confirm.primaryCallback : confirm.secondaryCallback).invoke();
        }
    }
}
