package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;

import com.wangjie.qkjielv.R;

/**
 * Battery broadcasts for a view, the body chosen by kind. Kind 1: shows the battery level on an
 * ImageView (five steps up to 90%, and the charging image while charging or full).
 */
public final class BatteryReceiver extends BroadcastReceiver {
    /**
     * Ordered by level, so index percent / 20 picks the image.
     */
    private static final int[] LEVEL_IMAGES = {
            R.drawable.mx_icon_battery_10,
            R.drawable.mx_icon_battery_30,
            R.drawable.mx_icon_battery_50,
            R.drawable.mx_icon_battery_70,
            R.drawable.mx_icon_battery_90,
    };

    public final int kind;
    public final Object target;

    public BatteryReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            return;
        }
        switch (kind) {
            case 1: {
                ImageView view = (ImageView) target;
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                // When the scale is missing, it defaults to 100, and the level is then read as a
                // percent.
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                // Charging or full wins over the level, so no level image shows in those states.
                if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                    view.setImageResource(R.drawable.mx_icon_battery_charging);
                    return;
                }
                // A missing level (-1) or a scale of 0 keeps the current image, which also avoids
                // dividing by zero.
                if (level < 0 || scale <= 0) {
                    return;
                }
                // Example: level 45, scale 50 gives 90%, index 4, the 90% image. 100% gives 5,
                // capped to 4.
                int percent = level * 100 / scale;
                // 0-19 -> 10%, 20-39 -> 30%, ... 80 and above -> 90%.
                int index = Math.min(LEVEL_IMAGES.length - 1, percent / 20);
                view.setImageResource(LEVEL_IMAGES[index]);
                return;
            }
            default:
                // No other kind listens to the battery.
                return;
        }
    }
}
