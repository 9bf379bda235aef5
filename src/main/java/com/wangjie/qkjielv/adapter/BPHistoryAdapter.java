/*
 * Adapts a list of BpData records to RecyclerView rows, one row per element. Each bind writes the
 * record's time, getSsy and getSzy values into three TextViews. It then chooses a status label and
 * text color by the record's state code, 0 to 4. The list and context are stored as passed;
 * context serves only the status string lookups.
 */
package com.wangjie.qkjielv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.main.data.BpData;

import java.util.ArrayList;
import java.util.List;

public final class BPHistoryAdapter extends RecyclerView.Adapter<BPHistoryAdapter.ViewHolder> {
    public final Context context;
    public final List list;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The list must hold only BpData, because each bind casts the element at its position.
     */
    public BPHistoryAdapter(Context context, ArrayList arrayList) {
        this.list = arrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427421, viewGroup, false);
        return new ViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Every field is read by a fresh list.get and cast, so each of time, ssy and szy is taken
        // from the same element at position i.
        View view = viewHolder.itemView;
        TextView textView = (TextView) view.findViewById(2131232015);
        textView.setText(((BpData) this.list.get(i)).getTime());
        ((TextView) view.findViewById(2131231480)).setText(((BpData) this.list.get(i)).getSsy());
        ((TextView) view.findViewById(2131231484)).setText(((BpData) this.list.get(i)).getSzy());
        // The null check comes first so intValue never unboxes a null; with a null state no branch
        // matches and the status TextView is left unchanged by this bind.
        if (((BpData) this.list.get(i)).getState() != null && ((BpData) this.list.get(i)).getState().intValue() == 0) {
            View view2 = viewHolder.itemView;
            ((TextView) view2.findViewById(2131231482)).setText(this.context.getString(2131820620));
            ((TextView) view2.findViewById(2131231482)).setTextColor(Color.parseColor("#FF5EC43E"));
            return;
        }
        if (((BpData) this.list.get(i)).getState() != null && ((BpData) this.list.get(i)).getState().intValue() == 1) {
            View view3 = viewHolder.itemView;
            ((TextView) view3.findViewById(2131231482)).setText(this.context.getString(2131820621));
            ((TextView) view3.findViewById(2131231482)).setTextColor(Color.parseColor("#FFFF6457"));
            // The return skips the remaining checks; states 2 to 4 are chained with else-if
            // instead, which also runs at most one branch.
            return;
        }
        if (((BpData) this.list.get(i)).getState() != null && ((BpData) this.list.get(i)).getState().intValue() == 2) {
            View view4 = viewHolder.itemView;
            ((TextView) view4.findViewById(2131231482)).setText(this.context.getString(2131820622));
            ((TextView) view4.findViewById(2131231482)).setTextColor(Color.parseColor("#FFEEB953"));
        } else if (((BpData) this.list.get(i)).getState() != null && ((BpData) this.list.get(i)).getState().intValue() == 3) {
            View view5 = viewHolder.itemView;
            ((TextView) view5.findViewById(2131231482)).setText(this.context.getString(2131820623));
            ((TextView) view5.findViewById(2131231482)).setTextColor(Color.parseColor("#FFB6DAF4"));
        } else if (((BpData) this.list.get(i)).getState() != null && ((BpData) this.list.get(i)).getState().intValue() == 4) {
            // State 4 reuses the color string of state 1 but has its own label.
            View view6 = viewHolder.itemView;
            ((TextView) view6.findViewById(2131231482)).setText(this.context.getString(2131820624));
            ((TextView) view6.findViewById(2131231482)).setTextColor(Color.parseColor("#FFFF6457"));
        }
    }
}
