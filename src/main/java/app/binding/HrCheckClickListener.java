/*
 * Handles taps on the heart-rate intro screen. Action 0 closes the screen, and any other action
 * checks the activity's permissions. It then either asks for them or opens the measuring screen
 * and closes this one.
 */
package app.binding;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.wangjie.qkjielv.activity.health.HrCheckActivity;
import com.wangjie.qkjielv.activity.health.HrCheckingActivity;

public final class HrCheckClickListener implements View.OnClickListener {
    public final int action;
    public final HrCheckActivity activity;

    public HrCheckClickListener(HrCheckActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HrCheckActivity hrCheckActivity = this.activity;
        switch (action) {
            case 0:
                hrCheckActivity.finish();
                return;
            default:
                String[] permissions = hrCheckActivity.permissions;
                int length = permissions.length;
                int index = 0;
                while (index < length) {
                    // Zero is PackageManager.PERMISSION_GRANTED, and the loop stops at the first
                    // permission not yet granted.
                    if (ContextCompat.checkSelfPermission(hrCheckActivity, permissions[index]) == 0) {
                        index++;
                        continue;
                    }
                    // First refusal shows the in-page hint, later ones point to the system settings
                    if (hrCheckActivity.deniedCount == 0) {
                        hrCheckActivity.getBinding().permissionTip.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(hrCheckActivity, "请到设置页面打开对应权限", 0).show();
                    }
                    Log.e("--------->", "---------->requestPerm type=0, permission=" + permissions);
                    // The whole list is requested again with request code 0, and the measuring
                    // screen does not open on this tap.
                    ActivityCompat.requestPermissions(hrCheckActivity, permissions, 0);
                    return;
                }
                // Reached only when every permission is granted, or when the list is empty.
                hrCheckActivity.startActivity(new Intent(hrCheckActivity, HrCheckingActivity.class));
                hrCheckActivity.finish();
                return;
        }
    }
}
