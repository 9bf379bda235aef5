/*
 * Has two roles, chosen by the constructor. As a Transformation, it compresses a Bitmap resource
 * into bytes, using host as the format and kind as the quality. As an ItemCallback, kind decides
 * what host is and which detail activity a click opens. Clicks enter through onItemClick, which
 * handles the video and acupoint lists itself and passes the recipe cases to onRecipeClick. host
 * and kind must match, or the cast on host fails.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import callbacks.ItemCallback;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.wangjie.qkjielv.activity.health.DdjDetailActivity;
import com.wangjie.qkjielv.activity.health.DdjListActivity;
import com.wangjie.qkjielv.activity.health.XueWeiDetailActivity;
import com.wangjie.qkjielv.db.data.Recipe;
import com.wangjie.qkjielv.db.data.XueWeiData;
import com.wangjie.qkjielv.main.fragment.FoodListFragment;
import com.wangjie.qkjielv.main.fragment.XueWeiListFragment;
import com.wangjie.qkjielv.main.fragment.food.FoodDetailsActivity;
import com.wangjie.qkjielv.main.fragment.food.FoodsListActivity;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ItemClickListener
implements Transformation,
ItemCallback {
    public final Object host;
    public int kind;

    /**
     * Defaults for transform: JPEG at quality 100, the top of compress's range.
     */
    public ItemClickListener() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        this.host = format;
        this.kind = 100;
    }

    /**
     * With the list constructor, kind starts at 0 and works as an index. For a list of 3, kinds 0
     * to 2 give true and 3 gives false.
     */
    public boolean hasMore() {
        return this.kind < ((List) this.host).size();
    }

    /**
     * Kind 1 takes the clicked entry from the fragment's foods list by position, not from the
     * recipe argument. Any other kind reads the recipe's own fields, with null checks.
     */
    public void onRecipeClick(Recipe recipe, View view, int position) {
        int kind = this.kind;
        Object host = this.host;
        switch (kind) {
            case 1: {
                FoodListFragment foodListFragment = (FoodListFragment) host;
                Intent intent = new Intent(foodListFragment.requireContext(), FoodDetailsActivity.class);
                ArrayList foods = foodListFragment.foods;
                if (foods != null) {
                    intent.putExtra("data", (Serializable) foods.get(position));
                }
                foodListFragment.startActivity(intent);
                return;
            }
            default: {
                FoodsListActivity foodsListActivity = (FoodsListActivity) host;
                Intent intent = new Intent(foodsListActivity, FoodDetailsActivity.class);
                intent.putExtra("name", recipe != null ? recipe.name : null);
                intent.putExtra("classesName", recipe != null ? recipe.classfication : null);
                foodsListActivity.startActivity(intent);
                // Hides the overlay (8 is View.GONE) once the detail screen has been started.
                foodsListActivity.getBinding().overlay.setVisibility(8);
                return;
            }
        }
    }

    public void onItemClick(Object item, View view, int position) {
        int kind = this.kind;
        Object host = this.host;
        switch (kind) {
            case 0: {
                Integer number = (Integer) item;
                Context context = (DdjListActivity) host;
                Intent intent = new Intent(context, DdjDetailActivity.class);
                // The URL depends only on position; for example, position 3 ends in 3.mp4.
                intent.putExtra("url", "https://media.example/video/daodejing/" + position + ".mp4");
                context.startActivity(intent);
                return;
            }
            case 1:
                this.onRecipeClick((Recipe) item, view, position);
                return;
            case 2: {
                XueWeiData xueWeiData = (XueWeiData) item;
                XueWeiListFragment xueWeiListFragment = (XueWeiListFragment) host;
                Intent intent = new Intent(xueWeiListFragment.requireContext(), XueWeiDetailActivity.class);
                ArrayList xueWeiList = xueWeiListFragment.xueWeiList;
                // Without a list, the detail activity still starts, just without the url and name
                // extras.
                if (xueWeiList != null) {
                    intent.putExtra("url", ((XueWeiData) xueWeiList.get(position)).baike);
                    intent.putExtra("name", ((XueWeiData) xueWeiListFragment.xueWeiList.get(position)).name);
                }
                xueWeiListFragment.startActivity(intent);
                return;
            }
            // Kinds other than 0, 1 and 2 reach onRecipeClick's default branch, so host must then
            // be a FoodsListActivity.
            default:
                this.onRecipeClick((Recipe) item, view, position);
                return;
        }
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        // Compresses with host as the format and kind as the quality, then recycles the input, so
        // callers must not touch the passed resource afterwards.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.host, this.kind, stream);
        resource.recycle();
        return new BytesResource(stream.toByteArray());
    }

    public ItemClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * kind stays 0 here, so hasMore begins at the first element.
     */
    public ItemClickListener(ArrayList arrayList) {
        this.host = arrayList;
    }
}
