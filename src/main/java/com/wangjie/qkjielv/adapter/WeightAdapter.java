/*
 * Declares a RecyclerView adapter whose rows inflate a layout resource and whose bind looks up one
 * TextView in the row.
 */
package com.wangjie.qkjielv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WeightAdapter extends RecyclerView.Adapter<WeightAdapter.ViewHolder> {

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // DkAdapter inflates the same layout id, and the bind here looks up the same TextView id
        // that DkAdapter labels.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427503, viewGroup, false);
        return new ViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        TextView textView = (TextView) viewHolder.itemView.findViewById(2131231412);
        throw null;
    }
}
