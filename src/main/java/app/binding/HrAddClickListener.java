/*
 * Click listener for the heart rate add screen. Action 0 closes the screen. Any other action
 * applies EdgeToEdgeHelper to the scroll container with an ItemClickAction of kind 3 for this
 * activity.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.wangjie.qkjielv.activity.health.HrAddActivity;

import health.data.ItemClickAction;
import helper.EdgeToEdgeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HrAddClickListener implements View.OnClickListener {
   public final int action;
   public final HrAddActivity activity;

   public HrAddClickListener(HrAddActivity activity, int action) {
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
            HrAddActivity owner = this.activity;
            // Only handle the first tap
            if (!this.activity.submitted) {
               // The flag is set before apply runs, so a second tap is ignored even while the
               // first is still being handled; nothing here clears the flag.
               this.activity.submitted = true;
               NestedScrollView layoutContain = this.activity.getBinding().layoutContain;
               Intrinsics.checkNotNullExpressionValue(layoutContain, "layoutContain");
               EdgeToEdgeHelper.apply(layoutContain, new ItemClickAction(3, owner));
            }
      }

   }
}
