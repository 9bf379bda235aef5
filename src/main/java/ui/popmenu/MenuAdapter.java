/*
 * Feeds a PopMenu's list of labels to a list view, building one material-style text row per entry.
 * Rows are inflated once and reused through a MenuItemHolder kept as the view's tag. Every pass
 * then re-applies the selection highlight, label text and theme color, and hides the icon and
 * right spacer. items starts null and becomes an empty list on the first getCount().
 */
package ui.popmenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.kongzue.dialogx.R;
import com.kongzue.dialogx.dialogs.PopMenu;

import java.util.ArrayList;
import java.util.List;

public final class MenuAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final PopMenu menu;
    /**
     * Entries are cast to CharSequence when shown, so each element must be text; getItem returns
     * them unchanged.
     */
    public List items;

    public MenuAdapter(PopMenu menu, Activity activity) {
        this.menu = menu;
        items = null;
        context = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        if (items == null) {
            items = new ArrayList();
        }
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PopMenu menu = this.menu;
        MenuItemHolder menuItemHolder;
        // Recycled views already carry their holder in the tag, so view lookups happen only for
        // newly inflated rows.
        if (view == null) {
            MenuItemHolder menuItemHolder2 = new MenuItemHolder();
            menu.getStyle().popMenuSettings();
            menu.getStyle().popMenuSettings();
            menu.isLightTheme();
            view = inflater.inflate(R.layout.item_dialogx_material_context_menu_normal_text, null);
            // layout and spacer may come back null from the inflated row, which is why they are
            // null-checked below.
            menuItemHolder2.layout = view.findViewById(R.id.box_item);
            menuItemHolder2.icon = view.findViewById(R.id.img_dialogx_menu_icon);
            menuItemHolder2.label = view.findViewById(R.id.txt_dialogx_menu_text);
            menuItemHolder2.spacer = view.findViewById(R.id.space_dialogx_right_padding);
            view.setTag(menuItemHolder2);
            menuItemHolder = menuItemHolder2;
        } else {
            menuItemHolder = (MenuItemHolder) view.getTag();
        }
        menu.getStyle().popMenuSettings();
        menu.getStyle().popMenuSettings();
        menu.isLightTheme();
        getCount();
        int i2;
        if (menuItemHolder.layout != null) {
            // Only the row whose position equals menu.getSelectIndex() is highlighted;
            // isLightTheme() selects the dark variant.
            if (menu.getSelectIndex() == i) {
                i2 = menu.isLightTheme() ? R.color.black5 : R.color.white5;
            } else {
                i2 = R.color.empty;
            }
            menuItemHolder.layout.setBackgroundResource(i2);
        }
        // Icons never show.
        menuItemHolder.icon.setVisibility(View.GONE);
        // Position i must be within items, and a non-text element throws ClassCastException.
        menuItemHolder.label.setText((CharSequence) items.get(i));
        menu.getStyle().popMenuSettings();
        menu.getStyle().popMenuSettings();
        if (menu.isLightTheme()) {
            i2 = R.color.black90;
        } else {
            i2 = R.color.white90;
        }
        // The resource id is resolved to an actual color before it is applied; for example, a
        // light theme gives black90 text.
        i2 = context.getResources().getColor(i2);
        menuItemHolder.label.setTextColor(i2);
        menuItemHolder.icon.setVisibility(View.GONE);
        if (menuItemHolder.spacer != null) {
            menuItemHolder.spacer.setVisibility(View.GONE);
        }
        return view;
    }
}
