/*
 * Caches the four child views of one menu row so recycled rows skip view lookups.
 */
package ui.popmenu;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

public final class MenuItemHolder {
    public LinearLayout layout;
    public ImageView icon;
    public TextView label;
    public Space spacer;
}
