/*
 * Serves the food list screen in two roles. As a TabLayoutMediator strategy, it labels each tab
 * from the activity's kinds. As a window insets listener, it pads the view below the system bars
 * and lifts the content above the navigation bar.
 */
package app.binding;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.wangjie.qkjielv.activity.health.FoodListActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;
import kotlin.jvm.internal.Intrinsics;

public final class FoodListInsetListener implements OnApplyWindowInsetsListener, TabConfigurationStrategy {
   public final FoodListActivity activity;

   public FoodListInsetListener(FoodListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab holder, int index) {
      FoodListActivity owner = this.activity;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      // kinds needs an entry at every index the mediator asks for, which means one entry per page.
      holder.setText((CharSequence)this.activity.kinds.get(index));
   }

   public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
      FoodListActivity owner = this.activity;
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      Insets bottomInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
      // Left, right and bottom padding of v are reset to 0. Returning the insets unchanged lets
      // child views still receive them.
      v.setPadding(0, inset.top, 0, 0);
      this.activity.getViewBinding().contentView.setPadding(0, 0, 0, bottomInsets.bottom);
      return insets;
   }
}
