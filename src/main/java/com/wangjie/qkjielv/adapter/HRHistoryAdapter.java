/*
 * Adapts a list of HrData records to RecyclerView rows, one per element. A bind sets the row's
 * time and getHr text and then, for state codes 0, 1 and 2, a status label from string resources
 * with its own text color. The list and context are kept as passed; the list's size sets the row
 * count.
 */
package com.wangjie.qkjielv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.main.data.HrData;

import java.util.ArrayList;
import java.util.List;

public final class HRHistoryAdapter extends RecyclerView.Adapter<HRHistoryAdapter.ViewHolder> {
    public final Context context;
    public final List list;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The list must hold only HrData, since onBindViewHolder casts what it reads; context is used
     * only for the status strings.
     */
    public HRHistoryAdapter(Context context, ArrayList arrayList) {
        this.list = arrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427427, viewGroup, false);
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
        textView.setText(((HrData) this.list.get(i)).getTime());
        ((TextView) view.findViewById(2131231457)).setText(((HrData) this.list.get(i)).getHr());
        // getState is tested for null before intValue to avoid unboxing a null; a null or any code
        // other than 0, 1 or 2 matches no branch, so only time and value are written.
        if (((HrData) this.list.get(i)).getState() != null && ((HrData) this.list.get(i)).getState().intValue() == 0) {
            View view2 = viewHolder.itemView;
            ((TextView) view2.findViewById(2131231482)).setText(this.context.getString(2131820663));
            ((TextView) view2.findViewById(2131231482)).setTextColor(Color.parseColor("#FF5EC43E"));
            return;
        }
        // After state 0 returns early, states 1 and 2 are an if/else-if pair, so at most one label
        // is set per bind.
        if (((HrData) this.list.get(i)).getState() != null && ((HrData) this.list.get(i)).getState().intValue() == 1) {
            View view3 = viewHolder.itemView;
            ((TextView) view3.findViewById(2131231482)).setText(this.context.getString(2131820664));
            ((TextView) view3.findViewById(2131231482)).setTextColor(Color.parseColor("#FFB6DAF4"));
        } else if (((HrData) this.list.get(i)).getState() != null && ((HrData) this.list.get(i)).getState().intValue() == 2) {
            View view4 = viewHolder.itemView;
            ((TextView) view4.findViewById(2131231482)).setText(this.context.getString(2131820665));
            ((TextView) view4.findViewById(2131231482)).setTextColor(Color.parseColor("#FFEEB953"));
        }
    }
}
