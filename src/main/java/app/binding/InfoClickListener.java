/*
 * Routes taps on the info screen by a fixed action code. Code 0 closes the screen, 1 to 3 open
 * InfoDialog with types 0 to 2, and 4 opens InfoJbDialog. Codes 5 to 7 open BPHistoryActivity,
 * BGHistoryActivity and HRHistoryActivity. Any other code opens CardActivity unless today's
 * check-in is already done.
 */
package app.binding;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.common.DeviceUtils;

import com.wangjie.qkjielv.activity.health.BGHistoryActivity;
import com.wangjie.qkjielv.activity.health.BPHistoryActivity;
import com.wangjie.qkjielv.activity.health.CardActivity;
import com.wangjie.qkjielv.activity.health.HRHistoryActivity;
import com.wangjie.qkjielv.activity.health.InfoActivity;
import com.wangjie.qkjielv.dialog.InfoDialog;
import com.wangjie.qkjielv.dialog.InfoJbDialog;

public final class InfoClickListener implements View.OnClickListener {
    public final int action;
    public final InfoActivity activity;

    public InfoClickListener(InfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        InfoActivity infoActivity = this.activity;
        switch (action) {
            case 0:
                infoActivity.finish();
                return;
            case 1: {
                // Each dialog's Companion is a DeviceUtils whose show takes a type, the fragment
                // manager and a callback.
                DeviceUtils deviceUtils = InfoDialog.Companion;
                FragmentManager supportFragmentManager = infoActivity.getSupportFragmentManager();
                // The second InfoDialogCallback argument tags which dialog answered, and here it
                // equals the dialog type.
                deviceUtils.show(0, supportFragmentManager, new InfoDialogCallback(infoActivity, 0));
                return;
            }
            case 2: {
                DeviceUtils deviceUtils = InfoDialog.Companion;
                FragmentManager supportFragmentManager = infoActivity.getSupportFragmentManager();
                deviceUtils.show(1, supportFragmentManager, new InfoDialogCallback(infoActivity, 1));
                return;
            }
            case 3: {
                DeviceUtils deviceUtils = InfoDialog.Companion;
                FragmentManager supportFragmentManager = infoActivity.getSupportFragmentManager();
                deviceUtils.show(2, supportFragmentManager, new InfoDialogCallback(infoActivity, 2));
                return;
            }
            case 4: {
                DeviceUtils deviceUtils = InfoJbDialog.Companion;
                FragmentManager supportFragmentManager = infoActivity.getSupportFragmentManager();
                // InfoJbDialog is also shown with type 0, so its callback gets tag 3 to keep its
                // result apart from the first InfoDialog.
                deviceUtils.show(0, supportFragmentManager, new InfoDialogCallback(infoActivity, 3));
                return;
            }
            case 5:
                infoActivity.startActivity(new Intent(infoActivity, BPHistoryActivity.class));
                return;
            case 6:
                infoActivity.startActivity(new Intent(infoActivity, BGHistoryActivity.class));
                return;
            case 7:
                infoActivity.startActivity(new Intent(infoActivity, HRHistoryActivity.class));
                return;
            default:
                // isSign() is checked on every tap, so the card screen opens only while today's
                // check-in is still open. Otherwise a short toast, with duration 0 being
                // Toast.LENGTH_SHORT, says it is already done.
                if (!infoActivity.isSign()) {
                    infoActivity.startActivity(new Intent(infoActivity, CardActivity.class));
                    return;
                } else {
                    Toast.makeText(infoActivity, "今日已打卡", 0).show();
                    return;
                }
        }
    }
}
