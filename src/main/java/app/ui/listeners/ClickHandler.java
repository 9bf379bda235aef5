/*
 * Handles clicks for a HealthFragment: each instance carries an action code fixed at construction,
 * and onClick turns that code into an Intent started from the fragment, plain for history screens
 * and with a request code for add screens.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.wangjie.qkjielv.activity.health.BGAddActivity;
import com.wangjie.qkjielv.activity.health.BGHistoryActivity;
import com.wangjie.qkjielv.activity.health.BPAddActivity;
import com.wangjie.qkjielv.activity.health.BPHistoryActivity;
import com.wangjie.qkjielv.activity.health.HRHistoryActivity;
import com.wangjie.qkjielv.activity.health.HrAddActivity;
import com.wangjie.qkjielv.main.fragment.HealthFragment;

public final class ClickHandler implements View.OnClickListener {
   /**
    * Codes 0 to 2 open history screens and 3 and 4 open add screens; every other value falls to
    * the default branch.
    */
   public final int action;
   public final HealthFragment fragment;

   public ClickHandler(HealthFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   // Opens the history screen or, with a request code, the add screen chosen by action
   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            fragment.startActivity(new Intent(fragment.getContext(), BPHistoryActivity.class));
            break;
         case 1:
            fragment.startActivity(new Intent(fragment.getContext(), BGHistoryActivity.class));
            break;
         case 2:
            fragment.startActivity(new Intent(fragment.getContext(), HRHistoryActivity.class));
            break;
         case 3:
            // Each add screen has its own request code (1000, 2000, 3000), which comes back to the
            // fragment with the result so the three can be told apart.
            fragment.startActivityForResult(new Intent(fragment.getContext(), BPAddActivity.class), 1000);
            break;
         case 4:
            fragment.startActivityForResult(new Intent(fragment.getContext(), BGAddActivity.class), 2000);
            break;
         default:
            // Reached by 5 and by any other unexpected code, such as -1, all of which open
            // HrAddActivity.
            fragment.startActivityForResult(new Intent(fragment.getContext(), HrAddActivity.class), 3000);
      }
   }
}
