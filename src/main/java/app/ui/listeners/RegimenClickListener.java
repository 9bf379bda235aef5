/*
 * Handles clicks for a HealthRegimenFragment: the action code given at construction picks one of
 * three list activities, started from the fragment's required context.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.wangjie.qkjielv.activity.health.DdjListActivity;
import com.wangjie.qkjielv.activity.health.FoodListActivity;
import com.wangjie.qkjielv.activity.health.XueWeiListActivity;
import com.wangjie.qkjielv.main.fragment.HealthRegimenFragment;

public final class RegimenClickListener implements View.OnClickListener {
   public final int action;
   public final HealthRegimenFragment fragment;

   public RegimenClickListener(HealthRegimenFragment healthRegimenFragment, int id) {
      this.action = id;
      this.fragment = healthRegimenFragment;
   }

   @Override
   public final void onClick(View view) {
      // requireContext() throws IllegalStateException when the fragment is not attached, whereas
      // getContext() would return null.
      switch (this.action) {
         case 0:
            fragment.startActivity(new Intent(fragment.requireContext(), DdjListActivity.class));
            break;
         case 1:
            fragment.startActivity(new Intent(fragment.requireContext(), FoodListActivity.class));
            break;
         // Any code other than 0 and 1, including negatives, opens XueWeiListActivity.
         default:
            fragment.startActivity(new Intent(fragment.requireContext(), XueWeiListActivity.class));
      }
   }
}
