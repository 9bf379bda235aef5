package app.binding;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A click listener whose body is chosen by kind: 19 closes the dialog it was made with
 * (HealthResultDialog's close button); any other kind does nothing.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // For kind 19, target must be a DialogFragment, or the cast throws on click.
        if (kind == 19) {
            ((DialogFragment) target).dismiss();
        }
    }
}
