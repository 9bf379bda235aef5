package com.wangjie.qkjielv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import listeners.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class DdjAdapter extends RecyclerView.Adapter<DdjAdapter.ViewHolder> {
    /**
     * No constructor fills these fields, so both lists must be assigned before the adapter is
     * attached; icons holds image resource ids and checked holds Booleans, read at the same index.
     */
    public List checked;
    public List icons;
    public Function2 listener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /** What hears a tap on a lesson: (position, icon). */
    public final void setListener(Function2<? super Integer, ? super Integer, kotlin.Unit> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427422, viewGroup, false);
        return new ViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        // Only icons sets the count, so checked must be at least as long as icons or checked.get
        // throws when that row binds.
        return this.icons.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        int checkIcon;
        View view = viewHolder.itemView;
        ((ImageView) view.findViewById(2131231033)).setImageResource(((Number) this.icons.get(i)).intValue());
        // A true flag picks the first check image and false the second, so every bind sets one of
        // the two.
        if (((Boolean) this.checked.get(i)).booleanValue()) {
            checkIcon = 2131624043;
        } else {
            checkIcon = 2131624053;
        }
        ((ImageView) view.findViewById(2131231046)).setImageResource(checkIcon);
        // the last argument tells the shared click handler which adapter it serves
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, i, viewHolder, 1));
    }
}
