// The app's own click callbacks that its shrunk build kept in the progress bar library's package,
// each a body chosen by kind.
package com.akexorcist.roundcornerprogressbar;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A click listener holding several small bodies chosen by kind: 19 closes the dialog it was made
 * with (HealthResultDialog's close button).
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 19) {
            ((DialogFragment) target).dismiss();
        }
    }
}
