package com.wangjie.qkjielv.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;
import com.wangjie.qkjielv.main.fragment.FoodListFragment;

import java.util.List;

/**
 * Pages for a ViewPager2: six FoodListFragment pages, each given its page index 0 to 5.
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
     * Returns a new fragment for the position each time, since the pager asks again for a page
     * that it dropped and one fragment instance can't be added twice.
     */
    @Override
    public Fragment createFragment(int i) {
        return new FoodListFragment(i);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
