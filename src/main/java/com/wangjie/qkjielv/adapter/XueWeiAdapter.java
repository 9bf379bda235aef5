package com.wangjie.qkjielv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.db.data.XueWeiData;

import callbacks.ItemCallback;
import listeners.ItemClickListener;

import java.util.List;

/**
 * Binds XueWeiData rows. list and listener are public and must be assigned before the first
 * layout, and taps go through ItemClickListener.
 */
public final class XueWeiAdapter extends RecyclerView.Adapter<XueWeiAdapter.ViewHolder> {
    public List list;
    public ItemCallback listener;
    public View.OnClickListener clickListener;

    /**
     * Rows show the XueWeiData items of list, which is kept as given (not copied). Rows inflate from
     * their parent's context, so context is not kept.
     */
    public XueWeiAdapter(Context context, List list) {
        this.list = list;
    }

    /** A listener every row tap also goes to (with the row's view), before listener gets the item. */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427429, viewGroup, false);
        return new ViewHolder(viewInflate);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(2131232018)).setText(((XueWeiData) this.list.get(i)).name);
        ((TextView) view.findViewById(2131231467)).setText(((XueWeiData) this.list.get(i)).pinyin);
        ((TextView) view.findViewById(2131231445)).setText(((XueWeiData) this.list.get(i)).efficacy);
        ((TextView) view.findViewById(2131231450)).setText(((XueWeiData) this.list.get(i)).position);
        ((TextView) view.findViewById(2131231463)).setText(((XueWeiData) this.list.get(i)).category);
        // the last argument tells the shared click handler which adapter it serves
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, i, viewHolder, 3));
    }
}
