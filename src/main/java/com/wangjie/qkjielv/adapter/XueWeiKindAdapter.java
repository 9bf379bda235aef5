package com.wangjie.qkjielv.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages for a ViewPager2. fragments is never set here, so the owner must assign it before the
 * pager asks for a count, or a NullPointerException follows.
 */
public final class XueWeiKindAdapter extends FragmentStateAdapter {
    public List fragments;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        protected ViewHolder() {
            super(null);
        }
    }

    public XueWeiKindAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int i) {
        Object obj = this.fragments.get(i);
        // A new instance of the page's fragment with its arguments each time, since the pager asks
        // again for a page that it dropped and one fragment instance can't be added twice.
        Fragment page = new FragmentFactory().instantiate(obj.getClass().getClassLoader(), obj.getClass().getName());
        page.setArguments(((Fragment) obj).getArguments());
        return page;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
