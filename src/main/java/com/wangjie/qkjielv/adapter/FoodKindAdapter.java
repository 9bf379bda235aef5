package com.wangjie.qkjielv.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;
import com.wangjie.qkjielv.main.fragment.FoodListFragment;

import java.util.List;

/**
 * Pages for a ViewPager2. All six FoodListFragment pages are built up front, each given its page
 * index 0 to 5.
 */
public final class FoodKindAdapter extends FragmentStateAdapter {
    public final List fragments;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        protected ViewHolder() {
            super(null);
        }
    }

    public FoodKindAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        FoodListFragment[] foodListFragmentArr = new FoodListFragment[6];
        for (int i = 0; i < 6; i++) {
            foodListFragmentArr[i] = new FoodListFragment(i);
        }
        this.fragments = CollectionsKt.listOf(foodListFragmentArr);
    }

    /**
     * Returns the prebuilt instance for the position, so the same fragment object is handed out
     * again if a page is recreated.
     */
    @Override
    public Fragment createFragment(int i) {
        Object obj = this.fragments.get(i);
        return (Fragment) obj;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
