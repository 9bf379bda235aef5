/*
 * Lists Recipe items by name, one row each, and passes each row tap to ItemClickListener along
 * with this adapter, the position, the holder and the code 2. list and listener are public fields
 * with no constructor to fill them, so list must be assigned before the RecyclerView first calls
 * getItemCount.
 */
package com.wangjie.qkjielv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.db.data.Recipe;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import listeners.ItemClickListener;

import java.util.List;

public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    public List list;
    /**
     * Typed to take a position and a Recipe; nothing in this class calls it.
     */
    public Function2<Integer, Recipe, Unit> listener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427505, viewGroup, false);
        return new ViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(2131232018)).setText(((Recipe) this.list.get(i)).name);
        // the last argument tells the shared click handler which adapter it serves
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, i, viewHolder, 2));
    }
}
