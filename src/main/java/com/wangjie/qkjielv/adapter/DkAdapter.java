/*
 * Shows a row per sign-in day, each with a day label and one of two images chosen by whether that
 * day's flag is true. The labels are built once in the constructor from a formatted string
 * resource, and flags is kept as passed and sets the row count.
 */
package com.wangjie.qkjielv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.wangjie.qkjielv.R;

public final class DkAdapter extends RecyclerView.Adapter<DkAdapter.ViewHolder> {
    public List flags;
    public List texts;

    /** One row per flag (a day of the 7-day sign-in); texts are the day labels 1 to 7. */
    public DkAdapter(Context context, List flags) {
        this.flags = flags;
        List labels = new ArrayList();
        for (int day = 1; day <= 7; day++) {
            // The string resource is formatted with the day number, so day 3 fills the label's
            // placeholder with 3.
            labels.add(context.getString(R.string.qd_day_label, day));
        }
        this.texts = labels;
    }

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
        // flags must hold at most seven entries, since texts has exactly seven and both are read
        // at the same index.
        return this.flags.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A true flag selects the first image and false the second.
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(2131231412)).setText((CharSequence) this.texts.get(i));
        ((ImageView) view.findViewById(2131231007)).setImageResource(((Boolean) this.flags.get(i)).booleanValue() ? 2131623991 : 2131623992);
    }
}
