package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.adapter.ByxpFoodAdapter;
import com.wangjie.qkjielv.adapter.DdjAdapter;
import com.wangjie.qkjielv.adapter.SearchAdapter;
import com.wangjie.qkjielv.adapter.XueWeiAdapter;
import com.wangjie.qkjielv.db.data.Recipe;

import kotlin.jvm.functions.Function2;

/**
 * A row's click listener, made anew on each bind with that bind's position. kind names the adapter
 * it serves: 0 ByxpFoodAdapter, 1 DdjAdapter, 2 SearchAdapter, 3 XueWeiAdapter. A tap hands the
 * row's item to that adapter's listener; with no listener set the tap does nothing.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    /**
     * Fixed at bind. If the list changes without a rebind, a tap reads whatever item is now at
     * this index.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ItemClickListener(Object adapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ByxpFoodAdapter foodAdapter = (ByxpFoodAdapter) adapter;
                if (foodAdapter.listener != null) {
                    // list.get throws when the list has shrunk below position since the bind.
                    foodAdapter.listener.onItemClick(foodAdapter.list.get(position), view, position);
                }
                return;
            }
            case 1: {
                // A lesson: its check mark flips and the row is drawn again, then the listener
                // hears (position, icon).
                DdjAdapter ddjAdapter = (DdjAdapter) adapter;
                int index = position;
                // No flip when checked is null or shorter than the index. A null entry counts as
                // unchecked and becomes true.
                if (ddjAdapter.checked != null && index < ddjAdapter.checked.size()) {
                    Object checked = ddjAdapter.checked.get(index);
                    ddjAdapter.checked.set(index, !Boolean.TRUE.equals(checked));
                    ddjAdapter.notifyItemChanged(index);
                }
                Function2 listener = ddjAdapter.listener;
                if (listener != null) {
                    // Runs whether or not a check mark flipped; icons must reach index.
                    listener.invoke(index, ddjAdapter.icons.get(index));
                }
                return;
            }
            case 2: {
                // The search list's listener takes the position and the recipe.
                SearchAdapter searchAdapter = (SearchAdapter) adapter;
                if (searchAdapter.listener != null) {
                    // The list must hold Recipe items here; any other item throws on the cast.
                    searchAdapter.listener.invoke(position, (Recipe) searchAdapter.list.get(position));
                }
                return;
            }
            case 3: {
                // The row's own click listener runs first, then the item goes to the listener.
                XueWeiAdapter xueWeiAdapter = (XueWeiAdapter) adapter;
                if (xueWeiAdapter.clickListener != null) {
                    xueWeiAdapter.clickListener.onClick(view);
                }
                if (xueWeiAdapter.listener != null) {
                    xueWeiAdapter.listener.onItemClick(xueWeiAdapter.list.get(position), view, position);
                }
                return;
            }
            default:
                // Any kind outside 0 to 3 fails at tap time.
                throw new IllegalArgumentException("no adapter of kind " + kind);
        }
    }
}
