package task;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.velvivel.ctl.app.BaseApplication;
import com.wangjie.qkjielv.activity.health.WeightAnalyzeActivity;
import com.wangjie.qkjielv.dialog.HealthResultDialog;
import com.wangjie.qkjielv.main.data.WeightData;

import app.common.DeviceUtils;

/**
 * Small tasks run later on the main thread, the body chosen by kind. Kind 14 (owner a
 * WeightAnalyzeActivity) ends the weight analysis: it hides the wait dialog and shows the weight
 * result. Kind 9 (SheetSettleCallback's side-sheet settle step) has no body and throws, as does
 * any other kind.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object owner;

    public MainThreadTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                // Throws ClassCastException if owner is not a WeightAnalyzeActivity.
                WeightAnalyzeActivity activity = (WeightAnalyzeActivity) owner;
                // Dismissed first so the wait dialog does not stay over the result.
                WaitDialog.dismiss();
                // The result dialog counts the days itself; the status picks its advice, as for the
                // other records: 0 no weighing, 1 all within 5 kg of the target, 3 all further,
                // 2 some of each.
                int status = 0;
                // Missing or empty saved data leaves status 0.
                String json = BaseApplication.getSp().getString("weight_data", "");
                if (json != null && !json.isEmpty()) {
                    WeightData data = new Gson().fromJson(json, WeightData.class);
                    // With no weighings in the list, status stays 0.
                    for (WeightData.CurrentWeight weight : data.getCurrentWeight()) {
                        float difference = weight.getCurrentWeight() - data.getTargetWeight();
                        // The bounds are strict: with target 63, a weight of 67 gives 1, while 68
                        // (exactly 5 off) gives 3.
                        int next = difference < 5f && difference > -5f ? 1 : 3;
                        // The first weighing sets status; any later mismatch makes it 2 for good.
                        status = status == 0 ? next : (status == next ? status : 2);
                    }
                }
                DeviceUtils dialogs = HealthResultDialog.INSTANCE;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The first argument 3 marks a weight result.
                dialogs.show(3, status, fragmentManager);
                return;
            }
            default:
                throw new IllegalStateException("MainThreadTask has no body for kind " + kind);
        }
    }
}
