package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.adapter.DdjAdapter;

import kotlin.jvm.functions.Function2;

/**
 * The click on one row of a list, made by the adapter on every bind with the row's position; kind
 * says which adapter it serves (0 ByxpFoodAdapter, 1 DdjAdapter, 2 SearchAdapter, 3 XueWeiAdapter)
 * and picks the body. Each body tells the adapter's listener (position, item).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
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
            case 1: {
                // A lesson: its check mark flips and the row is drawn again, then the listener
                // hears (position, icon).
                DdjAdapter ddjAdapter = (DdjAdapter) adapter;
                int index = position;
                if (ddjAdapter.checked != null && index < ddjAdapter.checked.size()) {
                    Object checked = ddjAdapter.checked.get(index);
                    ddjAdapter.checked.set(index, !Boolean.TRUE.equals(checked));
                    ddjAdapter.notifyItemChanged(index);
                }
                Function2 listener = ddjAdapter.listener;
                if (listener != null) {
                    listener.invoke(index, ddjAdapter.icons.get(index));
                }
                return;
            }
            default:
                // The food (0, 2) and acupoint (3) lists bring their own bodies with their adapters.
                throw new IllegalStateException("no row click body for adapter kind " + kind);
        }
    }
}
