/*
 * Click listener for the health record screen, where action picks the effect. 0 closes the screen,
 * 1 opens the heart rate check screen, 2 opens blood pressure entry, 3 opens glucose entry, and
 * any other value opens heart rate entry.
 */
package app.binding;

import android.content.Intent;
import android.view.View;

import com.wangjie.qkjielv.activity.health.BGAddActivity;
import com.wangjie.qkjielv.activity.health.BPAddActivity;
import com.wangjie.qkjielv.activity.health.HealthRecordActivity;
import com.wangjie.qkjielv.activity.health.HrAddActivity;
import com.wangjie.qkjielv.activity.health.HrCheckActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RecordClickListener implements View.OnClickListener {
   public final int action;
   public final HealthRecordActivity activity;

   public RecordClickListener(HealthRecordActivity activity, int action) {
      this.activity = activity;
      this.action = action;
   }

   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            // Throws if the listener was built with a null activity; each branch repeats this
            // check.
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.finish();
            break;
         case 1:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            // The record screen is not finished here, so it stays on the back stack and leaving
            // the opened screen returns to it.
            this.activity.startActivity(new Intent(this.activity, HrCheckActivity.class));
            break;
         case 2:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.startActivity(new Intent(this.activity, BPAddActivity.class));
            break;
         case 3:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.startActivity(new Intent(this.activity, BGAddActivity.class));
            break;
         default:
            // Any action outside 0 to 3, negatives included, ends up here.
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.startActivity(new Intent(this.activity, HrAddActivity.class));
      }

   }
}
