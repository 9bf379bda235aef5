package ui.popmenu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.kongzue.dialogx.dialogs.PopMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for text-only rows; every item must be a CharSequence.
 */
public final class MenuAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final PopMenu menu;
    public List items;

    public MenuAdapter(PopMenu menu, Activity activity) {
        this.menu = menu;
        items = null;
        context = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // A null list counts as empty and is replaced, so later items.get calls never see null.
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
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PopMenu menu = this.menu;
        MenuItemHolder menuItemHolder;
        // Recycled rows must come from this method, since their tag is cast to MenuItemHolder.
        if (view == null) {
            MenuItemHolder menuItemHolder2 = new MenuItemHolder();
            menu.i.S();
            menu.i.S();
            menu.t();
            view = inflater.inflate(R.layout.menu_pop_item, null);
            menuItemHolder2.layout = view.findViewById(R.id.menu_pop_layout);
            menuItemHolder2.icon = view.findViewById(R.id.menu_pop_icon);
            menuItemHolder2.label = view.findViewById(R.id.menu_pop_text);
            menuItemHolder2.spacer = view.findViewById(R.id.menu_pop_space);
            view.setTag(menuItemHolder2);
            menuItemHolder = menuItemHolder2;
        } else {
            menuItemHolder = (MenuItemHolder) view.getTag();
        }
        menu.i.S();
        menu.i.S();
        menu.t();
        // Ensures items is non-null before it is indexed below.
        getCount();
        int i2;
        if (menuItemHolder.layout != null) {
            // Only the row whose position equals menu.B is highlighted; t() selects the dark
            // variant.
            if (menu.B == i) {
                i2 = menu.t() ? R.color.popmenu_item_bg_highlight_dark : R.color.popmenu_item_bg_highlight;
            } else {
                i2 = R.color.popmenu_item_bg;
            }
            menuItemHolder.layout.setBackgroundResource(i2);
        }
        // 8 is View.GONE, so icons never show.
        menuItemHolder.icon.setVisibility(8);
        menuItemHolder.label.setText((CharSequence) items.get(i));
        menu.i.S();
        menu.i.S();
        // The global style is read here but its value is not used.
        style.DialogStyle dialogStyle = settings.DialogSettings.style;
        if (menu.t()) {
            i2 = R.color.popmenu_text_color_dark;
        } else {
            i2 = R.color.popmenu_text_color;
        }
        i2 = context.getResources().getColor(i2);
        menuItemHolder.label.setTextColor(i2);
        menuItemHolder.icon.setVisibility(8);
        // The spacer, like the background layout, may be absent from the row layout.
        if (menuItemHolder.spacer != null) {
            menuItemHolder.spacer.setVisibility(8);
        }
        return view;
    }
}
