package com.wangjie.qkjielv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows pair a text with a flag image. The item count comes from flags, so texts must have at least
 * as many entries or binding throws.
 */
public final class DkAdapter extends RecyclerView.Adapter<DkAdapter.ViewHolder> {
    public List flags;
    public List texts;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427503, viewGroup, false);
        return new ViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        return this.flags.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(2131231412)).setText((CharSequence) this.texts.get(i));
        ((ImageView) view.findViewById(2131231007)).setImageResource(((Boolean) this.flags.get(i)).booleanValue() ? 2131623991 : 2131623992);
    }
}
