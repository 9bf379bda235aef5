package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.wangjie.qkjielv.main.fragment.HealthFragment;

/**
 * Opens one health screen per click. The action is fixed when the listener is created.
 */
public final class ClickHandler implements View.OnClickListener {
   // The screens are named, not linked, so this listener builds before they do.
   private static final String SCREENS = "com.wangjie.qkjielv.activity.health.";

   public final int action;
   public final HealthFragment fragment;

   public ClickHandler(HealthFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   // Opens the history screen or, with a request code, the add screen chosen by action
   @Override
   public final void onClick(View view) {
      // Actions 0 to 2 open history screens and 3 onward open add screens. Any value above 4 falls
      // to the heart-rate add screen.
      switch (this.action) {
         case 0:
            fragment.startActivity(new Intent().setClassName(fragment.getContext(), SCREENS + "BPHistoryActivity"));
            break;
         case 1:
            fragment.startActivity(new Intent().setClassName(fragment.getContext(), SCREENS + "BGHistoryActivity"));
            break;
         case 2:
            fragment.startActivity(new Intent().setClassName(fragment.getContext(), SCREENS + "HRHistoryActivity"));
            break;
         case 3:
            // Each add screen has its own request code (1000, 2000, 3000), so the fragment can
            // tell which screen returned a result.
            fragment.startActivityForResult(new Intent().setClassName(fragment.getContext(), SCREENS + "BPAddActivity"), 1000);
            break;
         case 4:
            fragment.startActivityForResult(new Intent().setClassName(fragment.getContext(), SCREENS + "BGAddActivity"), 2000);
            break;
         default:
            fragment.startActivityForResult(new Intent().setClassName(fragment.getContext(), SCREENS + "HrAddActivity"), 3000);
      }
   }
}
