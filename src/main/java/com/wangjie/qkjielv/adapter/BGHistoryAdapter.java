/*
 * Adapts a list of BgData records to RecyclerView rows, one row per element. onCreateViewHolder
 * inflates a fixed row layout, and onBindViewHolder fills that row with the record's time and
 * getBg text. It then picks a status label from string resources and a text color by the record's
 * state code, 0 to 4. The list and context are the references passed at construction, and the
 * list's size sets the row count.
 */
package com.wangjie.qkjielv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.main.data.BgData;

import java.util.ArrayList;
import java.util.List;

public final class BGHistoryAdapter extends RecyclerView.Adapter<BGHistoryAdapter.ViewHolder> {
    public final Context context;
    public final List list;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The list must hold only BgData, since onBindViewHolder casts each element it reads; context
     * is kept to look up the status strings.
     */
    public BGHistoryAdapter(Context context, ArrayList arrayList) {
        this.list = arrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself; the
        // holder keeps no view references, so every bind looks its TextViews up again by id.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427420, viewGroup, false);
        return new ViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        View view = viewHolder.itemView;
        TextView textView = (TextView) view.findViewById(2131232015);
        textView.setText(((BgData) this.list.get(i)).getTime());
        ((TextView) view.findViewById(2131231440)).setText(((BgData) this.list.get(i)).getBg());
        // getState is checked for null before intValue, since unboxing a null Integer would throw;
        // a null state matches no branch, so only time and value are set for that row.
        if (((BgData) this.list.get(i)).getState() != null && ((BgData) this.list.get(i)).getState().intValue() == 0) {
            View view2 = viewHolder.itemView;
            ((TextView) view2.findViewById(2131231482)).setText(this.context.getString(2131820587));
            ((TextView) view2.findViewById(2131231482)).setTextColor(Color.parseColor("#FF5EC43E"));
            // Returning ends the bind so the later state checks don't run; the last two cases use
            // else-if to the same effect.
            return;
        }
        if (((BgData) this.list.get(i)).getState() != null && ((BgData) this.list.get(i)).getState().intValue() == 1) {
            View view3 = viewHolder.itemView;
            ((TextView) view3.findViewById(2131231482)).setText(this.context.getString(2131820588));
            ((TextView) view3.findViewById(2131231482)).setTextColor(Color.parseColor("#FFEEB953"));
            return;
        }
        if (((BgData) this.list.get(i)).getState() != null && ((BgData) this.list.get(i)).getState().intValue() == 2) {
            View view4 = viewHolder.itemView;
            ((TextView) view4.findViewById(2131231482)).setText(this.context.getString(2131820589));
            ((TextView) view4.findViewById(2131231482)).setTextColor(Color.parseColor("#FFFF6457"));
            return;
        }
        // States 2 and 3 share one color string but take different label strings.
        if (((BgData) this.list.get(i)).getState() != null && ((BgData) this.list.get(i)).getState().intValue() == 3) {
            View view5 = viewHolder.itemView;
            ((TextView) view5.findViewById(2131231482)).setText(this.context.getString(2131820590));
            ((TextView) view5.findViewById(2131231482)).setTextColor(Color.parseColor("#FFFF6457"));
        } else if (((BgData) this.list.get(i)).getState() != null && ((BgData) this.list.get(i)).getState().intValue() == 4) {
            View view6 = viewHolder.itemView;
            ((TextView) view6.findViewById(2131231482)).setText(this.context.getString(2131820591));
            ((TextView) view6.findViewById(2131231482)).setTextColor(Color.parseColor("#FFB6DAF4"));
        }
    }
}
