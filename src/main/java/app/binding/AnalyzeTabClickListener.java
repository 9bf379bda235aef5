/*
 * One click listener serves every control on the health analysis screen, with action choosing the
 * behaviour. Three values switch between the three result panels, one closes the screen, three
 * open the blood pressure, glucose and heart rate history screens, and three start an analysis. An
 * analysis shows the wait dialog, then posts an AnalyzeResultRunnable on the main looper, which
 * dismisses the dialog and shows the result.
 */
package app.binding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.wangjie.qkjielv.R;
import com.wangjie.qkjielv.activity.health.BGHistoryActivity;
import com.wangjie.qkjielv.activity.health.BPHistoryActivity;
import com.wangjie.qkjielv.activity.health.HRHistoryActivity;
import com.wangjie.qkjielv.activity.health.HealthAnalyzeActivity;

import delay.DelayUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyzeTabClickListener implements View.OnClickListener {
   public final int action;
   public final HealthAnalyzeActivity activity;

   public AnalyzeTabClickListener(HealthAnalyzeActivity activity, int action) {
      this.activity = activity;
      this.action = action;
   }

   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            // Throws if the listener was built with a null activity; each branch repeats this
            // check.
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so only the third panel stays
            // shown.
            this.activity.getBinding().firstPanel.setVisibility(8);
            this.activity.getBinding().secondPanel.setVisibility(8);
            this.activity.getBinding().thirdPanel.setVisibility(0);
            // Resource 0 clears a background. The selected tab alone gets drawable 2131165517 and
            // white text, while the others get dark grey text. Each panel branch sets all six tab
            // properties, so no earlier selection stays highlighted.
            this.activity.getBinding().firstTab.setBackgroundResource(0);
            this.activity.getBinding().secondTab.setBackgroundResource(0);
            this.activity.getBinding().thirdTab.setBackgroundResource(2131165517);
            this.activity.getBinding().firstTab.setTextColor(Color.parseColor("#FF3D3D3D"));
            this.activity.getBinding().secondTab.setTextColor(Color.parseColor("#FF3D3D3D"));
            this.activity.getBinding().thirdTab.setTextColor(Color.parseColor("#ffffff"));
            break;
         case 1:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.finish();
            break;
         case 2:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.startActivity(new Intent(this.activity, BPHistoryActivity.class));
            break;
         case 3:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.startActivity(new Intent(this.activity, BGHistoryActivity.class));
            break;
         case 4:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.startActivity(new Intent(this.activity, HRHistoryActivity.class));
            break;
         case 5:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            // The wait dialog stays up until the posted runnable dismisses it.
            WaitDialog.show(this.activity.getString(R.string.analyse_wait));
            // Posting to the main looper keeps the dismissal and the dialog transaction on the UI
            // thread.
            Handler bpHandler = new Handler(Looper.getMainLooper());
            // Action 5 maps to runnable action 1 (blood pressure), 6 maps to 2 (glucose) and 7
            // maps to 0 (heart rate), so the two classes number the lists differently. The delay
            // in milliseconds is whatever DelayUtils.generator.nextInt(500, 2000) returns.
            bpHandler.postDelayed(new AnalyzeResultRunnable(this.activity, 1), DelayUtils.generator.nextInt(500, 2000));
            break;
         case 6:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            WaitDialog.show(this.activity.getString(R.string.analyse_wait));
            Handler bgHandler = new Handler(Looper.getMainLooper());
            bgHandler.postDelayed(new AnalyzeResultRunnable(this.activity, 2), DelayUtils.generator.nextInt(500, 2000));
            break;
         case 7:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            WaitDialog.show(this.activity.getString(R.string.analyse_wait));
            Handler hrHandler = new Handler(Looper.getMainLooper());
            hrHandler.postDelayed(new AnalyzeResultRunnable(this.activity, 0), DelayUtils.generator.nextInt(500, 2000));
            break;
         case 8:
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            // Shows only the first panel and highlights the first tab.
            this.activity.getBinding().firstPanel.setVisibility(0);
            this.activity.getBinding().secondPanel.setVisibility(8);
            this.activity.getBinding().thirdPanel.setVisibility(8);
            this.activity.getBinding().firstTab.setBackgroundResource(2131165517);
            this.activity.getBinding().secondTab.setBackgroundResource(0);
            this.activity.getBinding().thirdTab.setBackgroundResource(0);
            this.activity.getBinding().firstTab.setTextColor(Color.parseColor("#ffffff"));
            this.activity.getBinding().secondTab.setTextColor(Color.parseColor("#FF3D3D3D"));
            this.activity.getBinding().thirdTab.setTextColor(Color.parseColor("#FF3D3D3D"));
            break;
         default:
            // Every action not listed above, negatives included, shows the second panel and
            // highlights the second tab.
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            this.activity.getBinding().firstPanel.setVisibility(8);
            this.activity.getBinding().secondPanel.setVisibility(0);
            this.activity.getBinding().thirdPanel.setVisibility(8);
            this.activity.getBinding().firstTab.setBackgroundResource(0);
            this.activity.getBinding().secondTab.setBackgroundResource(2131165517);
            this.activity.getBinding().thirdTab.setBackgroundResource(0);
            this.activity.getBinding().firstTab.setTextColor(Color.parseColor("#FF3D3D3D"));
            this.activity.getBinding().secondTab.setTextColor(Color.parseColor("#ffffff"));
            this.activity.getBinding().thirdTab.setTextColor(Color.parseColor("#FF3D3D3D"));
      }

   }
}
