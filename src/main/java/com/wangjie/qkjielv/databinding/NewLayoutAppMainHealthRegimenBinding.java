package com.wangjie.qkjielv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wangjie.qkjielv.R;

/**
 * Typed handles to the regimen tab: the tab row, the current period's title, tips and taboos, the three entries and the ad slot.
 */
public final class NewLayoutAppMainHealthRegimenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewTopDummy;

    @NonNull
    public final TextView tabHome;

    @NonNull
    public final TextView tabWawo;

    @NonNull
    public final TextView tabPoxin;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTipsFirst;

    @NonNull
    public final TextView tvTipsSecond;

    @NonNull
    public final TextView tvNoes;

    @NonNull
    public final TextView tvNoesSecond;

    @NonNull
    public final TextView entryDdj;

    @NonNull
    public final TextView entryFood;

    @NonNull
    public final TextView entryXuewei;

    @NonNull
    public final FrameLayout innerAdLayout;

    /**
     * Private, so every instance comes from bind, with all thirteen views already found.
     */
    private NewLayoutAppMainHealthRegimenBinding(@NonNull LinearLayout rootView, @NonNull View viewTopDummy, @NonNull TextView tabHome, @NonNull TextView tabWawo, @NonNull TextView tabPoxin, @NonNull TextView tvTitle, @NonNull TextView tvTipsFirst, @NonNull TextView tvTipsSecond, @NonNull TextView tvNoes, @NonNull TextView tvNoesSecond, @NonNull TextView entryDdj, @NonNull TextView entryFood, @NonNull TextView entryXuewei, @NonNull FrameLayout innerAdLayout) {
        this.rootView = rootView;
        this.viewTopDummy = viewTopDummy;
        this.tabHome = tabHome;
        this.tabWawo = tabWawo;
        this.tabPoxin = tabPoxin;
        this.tvTitle = tvTitle;
        this.tvTipsFirst = tvTipsFirst;
        this.tvTipsSecond = tvTipsSecond;
        this.tvNoes = tvNoes;
        this.tvNoesSecond = tvNoesSecond;
        this.entryDdj = entryDdj;
        this.entryFood = entryFood;
        this.entryXuewei = entryXuewei;
        this.innerAdLayout = innerAdLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewLayoutAppMainHealthRegimenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // There is no single-argument overload here, so callers always pass parent. Null works
        // when attachToParent is false, but the root's XML layout params are then lost.
        View root = inflater.inflate(R.layout.new_layout_app_main_health_regimen, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewLayoutAppMainHealthRegimenBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so the exception names the first missing view in the
        // order below.
        int id;
        missingId: {
            // Typed as plain View, so any view class carrying this id passes. The other lookups
            // fail with ClassCastException if the view found is not the declared type.
            id = R.id.view_top_dummy;
            View viewTopDummy = ViewBindings.findChildViewById(rootView, id);
            if (viewTopDummy == null) {
                break missingId;
            }

            id = R.id.tab_home;
            TextView tabHome = ViewBindings.findChildViewById(rootView, id);
            if (tabHome == null) {
                break missingId;
            }

            id = R.id.tab_wawo;
            TextView tabWawo = ViewBindings.findChildViewById(rootView, id);
            if (tabWawo == null) {
                break missingId;
            }

            id = R.id.tab_poxin;
            TextView tabPoxin = ViewBindings.findChildViewById(rootView, id);
            if (tabPoxin == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tips_first;
            TextView tvTipsFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsFirst == null) {
                break missingId;
            }

            id = R.id.tv_tips_second;
            TextView tvTipsSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsSecond == null) {
                break missingId;
            }

            id = R.id.tv_noes;
            TextView tvNoes = ViewBindings.findChildViewById(rootView, id);
            if (tvNoes == null) {
                break missingId;
            }

            id = R.id.tv_noes_second;
            TextView tvNoesSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvNoesSecond == null) {
                break missingId;
            }

            id = R.id.entry_ddj;
            TextView entryDdj = ViewBindings.findChildViewById(rootView, id);
            if (entryDdj == null) {
                break missingId;
            }

            id = R.id.entry_food;
            TextView entryFood = ViewBindings.findChildViewById(rootView, id);
            if (entryFood == null) {
                break missingId;
            }

            id = R.id.entry_xuewei;
            TextView entryXuewei = ViewBindings.findChildViewById(rootView, id);
            if (entryXuewei == null) {
                break missingId;
            }

            // The home layout uses the same id; each bind searches only its own tree, so the two
            // do not collide.
            id = R.id.inner_ad_layout;
            FrameLayout innerAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerAdLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new NewLayoutAppMainHealthRegimenBinding((LinearLayout) rootView, viewTopDummy, tabHome, tabWawo, tabPoxin, tvTitle, tvTipsFirst, tvTipsSecond, tvNoes, tvNoesSecond, entryDdj, entryFood, entryXuewei, innerAdLayout);
        }
        // The message holds the full resource name, package:id/entry, of the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
