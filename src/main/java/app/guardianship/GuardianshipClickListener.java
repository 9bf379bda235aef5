package app.guardianship;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.wangjie.qkjielv.R;
import com.wangjie.qkjielv.activity.guardianship.GuardianshipActivity;
import com.wangjie.qkjielv.record.ScreenCaptureService;

/**
 * Handles clicks on the screen sharing page, chosen by action. 0 closes the page; 1 starts sharing
 * (asks the system for screen capture consent; the answer arrives in the activity's
 * onActivityResult under its requestCode) or, while sharing runs, stops it; 2 copies the viewer
 * address to the clipboard.
 */
public final class GuardianshipClickListener implements View.OnClickListener {
    public final GuardianshipActivity activity;
    public final int action;

    public GuardianshipClickListener(GuardianshipActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        GuardianshipActivity guardianshipActivity = this.activity;
        switch (this.action) {
            case 0:
                guardianshipActivity.finish();
                return;
            case 1:
                if (guardianshipActivity.getCapturing()) {
                    // A second tap while sharing stops the service and puts the idle image back.
                    guardianshipActivity.stopService(new Intent(guardianshipActivity, ScreenCaptureService.class));
                    guardianshipActivity.setCapturing(false);
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageResource(R.mipmap.ic_guard_start);
                    }
                    Toast.makeText(guardianshipActivity, R.string.guard_stopped, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shows the running image while the consent dialog is up; a refusal puts the idle
                // image back (onActivityResult).
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(R.mipmap.ic_guard_running);
                }
                MediaProjectionManager manager = (MediaProjectionManager) guardianshipActivity
                        .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                guardianshipActivity.startActivityForResult(manager.createScreenCaptureIntent(),
                        guardianshipActivity.getRequestCode());
                return;
            default:
                String url = "http://" + guardianshipActivity.getHostAddress() + ":" + ScreenCaptureService.PORT;
                guardianshipActivity.copyAddressToClipboard();
                Toast.makeText(guardianshipActivity, guardianshipActivity.getString(R.string.guard_copied, url),
                        Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
