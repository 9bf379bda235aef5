/*
 * Click listener for the blood glucose add screen. Action 0 closes the screen. Any other action
 * applies EdgeToEdgeHelper to the scroll container with an ItemClickAction of kind 1 for this
 * activity.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.wangjie.qkjielv.activity.health.BGAddActivity;

import health.data.ItemClickAction;
import helper.EdgeToEdgeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BGAddClickListener implements View.OnClickListener {
   public final int action;
   public final BGAddActivity activity;

   public BGAddClickListener(BGAddActivity activity, int action) {
      this.activity = activity;
      this.action = action;
   }

   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            // Throws if the listener was built with a null activity; the other branch repeats this
            // check.
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.finish();
            break;
         default:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            BGAddActivity owner = this.activity;
            // Only handle the first tap
            if (!this.activity.dataLoaded) {
               // The flag is set before apply runs, so a second tap is ignored even while the
               // first is still being handled; nothing here clears the flag.
               this.activity.dataLoaded = true;
               NestedScrollView layoutContain = this.activity.getBinding().layoutContain;
               Intrinsics.checkNotNullExpressionValue(layoutContain, "layoutContain");
               EdgeToEdgeHelper.apply(layoutContain, new ItemClickAction(1, owner));
            }
      }

   }
}
