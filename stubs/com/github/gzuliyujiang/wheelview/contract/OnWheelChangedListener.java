// Stand-in for AndroidPicker's wheel listener (com.github.gzuliyujiang:wheelview is not on Maven
// Central). The library's listener has several callbacks; the app only needs to hear which item the
// wheel settled on, so this one has a single method and can be given as a lambda.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Told when a {@link WheelView} settles on another item after the user scrolls it.
 */
public interface OnWheelChangedListener {
    /**
     * @param view    the wheel that moved
     * @param current the item it settled on, as the wheel shows it (its toString)
     */
    void onWheelSelected(WheelView view, String current);
}
