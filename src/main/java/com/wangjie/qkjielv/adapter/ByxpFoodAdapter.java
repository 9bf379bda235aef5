package com.wangjie.qkjielv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.db.data.Recipe;

import callbacks.ItemCallback;
import listeners.ItemClickListener;

import java.util.List;

/**
 * Shows Recipe rows and reports taps through the shared ItemClickListener. list and listener are
 * public fields that the owner must set before the first layout pass, because getItemCount reads
 * list directly.
 */
public final class ByxpFoodAdapter extends RecyclerView.Adapter<ByxpFoodAdapter.ViewHolder> {
    public List list;
    public ItemCallback listener;

    /**
     * Rows show the Recipe items of list, which is kept as given (not copied). Rows inflate from
     * their parent's context, so context is not kept.
     */
    public ByxpFoodAdapter(Context context, List list) {
        this.list = list;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427425, viewGroup, false);
        return new ViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * The click listener is created again on every bind with the current position, so a tap always
     * reports the position from the latest bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(2131232018)).setText(((Recipe) this.list.get(i)).name);
        ((TextView) view.findViewById(2131231463)).setText(((Recipe) this.list.get(i)).classfication);
        ((TextView) view.findViewById(2131231445)).setText(((Recipe) this.list.get(i)).material);
        ((TextView) view.findViewById(2131231452)).setText(((Recipe) this.list.get(i)).results);
        // the last argument tells the shared click handler which adapter it serves
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, i, viewHolder, 0));
    }
}
