/*
 * Handles taps on the weight analysis screen. Action 0 closes it, 1 opens BPHistoryActivity, and
 * any other action shows a wait dialog. After a delay, it then runs a MainThreadTask built with
 * code 14 and the activity.
 */
package app.binding;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import delay.DelayUtils;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.wangjie.qkjielv.R;
import com.wangjie.qkjielv.activity.health.BPHistoryActivity;
import com.wangjie.qkjielv.activity.health.WeightAnalyzeActivity;

import task.MainThreadTask;

public final class WeightAnalyzeClickListener implements View.OnClickListener {
    public final int action;
    public final WeightAnalyzeActivity activity;

    public WeightAnalyzeClickListener(WeightAnalyzeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WeightAnalyzeActivity weightAnalyzeActivity = this.activity;
        switch (action) {
            case 0:
                weightAnalyzeActivity.finish();
                return;
            case 1:
                weightAnalyzeActivity.startActivity(new Intent(weightAnalyzeActivity, BPHistoryActivity.class));
                return;
            default:
                WaitDialog.show(weightAnalyzeActivity.getString(R.string.analyse_wait));
                // Posting through a Handler on the main looper runs the task on the UI thread,
                // where the wait dialog was shown.
                Handler handler = new Handler(Looper.getMainLooper());
                MainThreadTask task = new MainThreadTask(14, weightAnalyzeActivity);
                // Random delay between 500 and 2000 ms
                handler.postDelayed(task, DelayUtils.generator.nextInt(500, 2000));
                return;
        }
    }
}
