package click;

import android.app.Activity;
import android.view.View;

/**
 * Small click actions, chosen by kind. Kind 10: the title bar's back button closes its screen.
 */
public final class ClickListener implements View.OnClickListener {
  private final int kind;
  private final Object target;

  public ClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    // Only kind 10 acts, and for it target must be an Activity or the cast throws; other kinds do
    // nothing.
    switch (kind) {
      case 10:
        ((Activity) target).finish();
        break;
      default:
        break;
    }
  }
}
