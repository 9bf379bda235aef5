package agreement;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Keeps the back key from closing the agreement dialogs: only their buttons close them. */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public BackKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes back on both key down and key up. Every other key falls through
        // to the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
