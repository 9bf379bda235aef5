/*
 * Shows one row per WeightRecordData item with its week text and day text, and highlights the day
 * text when the item is recorded. Items and context are kept as passed; the size of items sets the
 * row count, and each bind reads the item at its position.
 */
package com.wangjie.qkjielv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.main.data.WeightRecordData;

import java.util.List;

public final class WeightRecordAdapter extends RecyclerView.Adapter<WeightRecordAdapter.ViewHolder> {
    public List items;
    public final Context context;

    /** items: the week's days as WeightRecordData, shown in order. */
    public WeightRecordAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427504, viewGroup, false);
        return new ViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(2131232021);
        // The list is read into a local once, but each field still does its own get and cast at
        // position i.
        List list = this.items;
        textView.setText(((WeightRecordData) list.get(i)).getWeek());
        ((TextView) viewHolder.itemView.findViewById(2131231447)).setText(((WeightRecordData) list.get(i)).getDay());
        // Both branches set the day's text color and background because a recycled row may still
        // carry the other state's look; passing 0 to setBackgroundResource removes any background.
        if (((WeightRecordData) list.get(i)).isRecord()) {
            ((TextView) viewHolder.itemView.findViewById(2131231447)).setTextColor(Color.parseColor("#FFFFFF"));
            ((TextView) viewHolder.itemView.findViewById(2131231447)).setBackgroundResource(2131165552);
        } else {
            ((TextView) viewHolder.itemView.findViewById(2131231447)).setBackgroundResource(0);
            ((TextView) viewHolder.itemView.findViewById(2131231447)).setTextColor(Color.parseColor("#3D3D3D"));
        }
    }
}
