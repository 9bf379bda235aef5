/*
 * Adapter that lists weight records in a RecyclerView. Each row shows the record time, the weight,
 * its difference from baseWeight, and a status label whose text and colour depend on that
 * difference. Every item is cast to WeightData.CurrentWeight when it is bound.
 */
package com.wangjie.qkjielv.activity.health;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.R;
import com.wangjie.qkjielv.main.data.WeightData;

import java.util.ArrayList;
import java.util.List;

/**
   * 体重のリスト
   *
   * @property context Context
   * @property baseWeight Float
   * @property list ArrayList<WeightData.CurrentWeight>
   */
  public final class WeightHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Caches no child views, so each bind looks up the row's views by id.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
      public ViewHolder (View view) {
        super(view);
      }
    }

    /**
     * The caller's list is kept as is, not copied, so getItemCount follows that list's size.
     */
    public WeightHistoryAdapter(Context context,  float baseWeight, ArrayList list) {
      super();

      this.baseWeight = baseWeight;
      this.items = list;
      this.context = context;
    }

    public final Context context;

    public final float baseWeight;

    public final List items;

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ViewHolder this_ = (ViewHolder)holder;
      int position_ = position;
      ((TextView)this_.itemView.findViewById(R.id.time)).setText(((WeightData.CurrentWeight)this.items.get(position_)).getCurrentTime());
      ((TextView)this_.itemView.findViewById(R.id.record_weight)).setText((String.valueOf(((WeightData.CurrentWeight)this.items.get(position_)).getCurrentWeight())));
      // Difference from the base weight
      ((TextView)this_.itemView.findViewById(2131231484)).setText((String.valueOf(((WeightData.CurrentWeight)this.items.get(position_)).getCurrentWeight() - this.baseWeight)));

      // With diff = weight − baseWeight: a diff strictly between −5 and 5 gives 0, 5 to 10 gives
      // 1, and −10 to −5 gives 2; anything else gives 3. For base 60, a weight of 67 gives 7, so
      // case 1. A weight of 72 gives 12 and a weight of 48 gives −12, and both fall to case 3.
      int condition;

      if (((WeightData.CurrentWeight)this.items.get(position_)).getCurrentWeight() - this.baseWeight < (float)5d && ((WeightData.CurrentWeight)this.items.get(position_)).getCurrentWeight() - this.baseWeight > -(float)5d) {
        condition = 0;
      } else if (5d <= ((WeightData.CurrentWeight)this.items.get(position_)).getCurrentWeight() - this.baseWeight && ((WeightData.CurrentWeight)this.items.get(position_)).getCurrentWeight() - this.baseWeight <= 10d) {
        condition = 1;
      } else if (-(float)5d >= ((WeightData.CurrentWeight)this.items.get(position_)).getCurrentWeight() - this.baseWeight && ((WeightData.CurrentWeight)this.items.get(position_)).getCurrentWeight() - this.baseWeight >= -(float)10d) {
        condition = 2;
      } else {
        condition = 3;
      }

      // Case 3 covers differences above 10 as well as below −10, and both get the same low label
      // and colour.
      switch (condition) {
        case 0: {
          ((TextView)this_.itemView.findViewById(R.id.status)).setText(this.context.getString(R.string.state_normal));
          ((TextView)this_.itemView.findViewById(R.id.status)).setTextColor(Color.parseColor("#FF5EC43E"));
          break;
        }
        case 1: {
          ((TextView)this_.itemView.findViewById(R.id.status)).setText(this.context.getString(R.string.state_increase));
          ((TextView)this_.itemView.findViewById(R.id.status)).setTextColor(Color.parseColor("#EEB953"));
          break;
        }
        case 2:
          ((TextView)this_.itemView.findViewById(R.id.status)).setText(this.context.getString(R.string.state_reduction));
          ((TextView)this_.itemView.findViewById(R.id.status)).setTextColor(Color.parseColor("#B6DAF4"));
          break;
        case 3:
          ((TextView)this_.itemView.findViewById(R.id.status)).setText(this.context.getString(R.string.state_low));
          ((TextView)this_.itemView.findViewById(R.id.status)).setTextColor(Color.parseColor("#FF6457"));
          break;
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      // attachToRoot is false because the RecyclerView adds the row view itself.
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.health_category_weight_item, viewGroup, false);
      return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
      return this.items.size();
    }
  }
