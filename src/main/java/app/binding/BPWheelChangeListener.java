package app.binding;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.wangjie.qkjielv.activity.health.BPAddActivity;

import java.util.List;

/**
 * Listens to one of the two wheels of the blood pressure screen, chosen by which: 0 the systolic
 * wheel, 1 the diastolic one. The picked item becomes the activity's value and the state shown is
 * worked out again.
 */
public final class BPWheelChangeListener implements OnWheelChangedListener {
   public final BPAddActivity activity;
   public final List<String> items;
   public final int which;

   public BPWheelChangeListener(BPAddActivity activity, List<String> items, int which) {
      this.activity = activity;
      this.items = items;
      this.which = which;
   }

   @Override
   public void onWheelSelected(WheelView view, String current) {
      // The wheels list "0".."300" and "0".."200": an item's index is its value in mmHg.
      int value = this.items.indexOf(current);
      // Items not in the list are ignored. indexOf takes the first match, so the items must be
      // unique.
      if (value < 0) {
         return;
      }
      if (this.which == 0) {
         this.activity.setSystolic(value);
      } else {
         this.activity.setDiastolic(value);
      }
      // Runs after either wheel changes, so the shown state reflects both values.
      this.activity.updateState();
   }
}
