package com.wangjie.qkjielv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjie.qkjielv.main.fragment.food.FoodDetailsActivity;
import com.wangjie.qkjielv.main.fragment.food.FoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodsTest {
    /**
     * Measuring and laying out gives the list a size so it binds row views; the click on a result
     * needs a bound view holder.
     */
    private static int rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        view.measure(0, 0);
        view.layout(0, 0, 1080, 5000);
        return view.getAdapter().getItemCount();
    }

    @Test
    public void recipesListByCategoryAndSearchOpensTheDetails() {
        // The "name" extra picks the category whose recipes fill the first list.
        Intent intent = new Intent(Launch.app(), FoodsListActivity.class).putExtra("name", "粥");
        Activity list = Robolectric.buildActivity(FoodsListActivity.class, intent).setup().get();
        assertEquals(4, rows(list, R.id.rv_food_list));

        ((EditText) list.findViewById(R.id.et_search)).setText("山药");
        // Lets the search field's posted work run before the results list is read.
        Launch.idle();
        RecyclerView results = list.findViewById(R.id.rv_search);
        assertEquals(2, rows(list, R.id.rv_search));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(FoodDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
