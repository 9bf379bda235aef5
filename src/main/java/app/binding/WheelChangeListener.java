package app.binding;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.wangjie.qkjielv.activity.health.BGAddActivity;
import com.wangjie.qkjielv.activity.health.HrAddActivity;

import java.util.List;

/**
 * The wheel listener of the one-wheel add screens, chosen by kind: 0 the blood glucose screen
 * (items "0.0".."20.0"), 1 the heart rate screen (items "0".."200"). The picked item becomes the
 * screen's value and the state shown is worked out again.
 */
public final class WheelChangeListener implements OnWheelChangedListener {
   public final Object owner;
   public final List<String> items;
   public final int kind;

   public WheelChangeListener(Object owner, List<String> items, int kind) {
      this.owner = owner;
      this.items = items;
      this.kind = kind;
   }

   @Override
   public void onWheelSelected(WheelView view, String current) {
      int index = this.items.indexOf(current);
      // Items not in the list are ignored. The index, not the item's text, becomes the value.
      if (index < 0) {
         return;
      }
      switch (this.kind) {
         case 0: {
            // Item i is i/10 mmol/L, written with one decimal.
            BGAddActivity activity = (BGAddActivity) this.owner;
            // Index 57 gives 5.7 mmol/L.
            activity.setBg(index / 10.0f);
            activity.updateState();
            break;
         }
         // Every kind other than 0 is taken as the heart rate screen, so owner must then be an
         // HrAddActivity.
         default: {
            // Item i is i beats per minute.
            HrAddActivity activity = (HrAddActivity) this.owner;
            activity.setHeartRate(index);
            activity.updateState();
         }
      }
   }
}
