package com.wangjie.qkjielv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.wangjie.qkjielv.R;
import com.wangjie.qkjielv.view.ArcProgress;

/**
 * Typed handles to the home tab layout (new_layout_app_main_home): the profile, the counts, the rank,
 * the chart pager and its indicators, the shortcut cards and the weight card.
 */
public final class NewLayoutAppMainHomeBinding implements ViewBinding {
    /**
     * Unlike the other bindings, this root is a NestedScrollView, and bind casts its argument to
     * that type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ArcProgress arcProgress;

    @NonNull
    public final LinearLayout indicator1;

    @NonNull
    public final LinearLayout indicator2;

    @NonNull
    public final LinearLayout indicator3;

    @NonNull
    public final FrameLayout innerAdLayout;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final ImageView ivLevel1;

    @NonNull
    public final ImageView ivLevel2;

    @NonNull
    public final ImageView ivLevel3;

    @NonNull
    public final ImageView ivLevel4;

    @NonNull
    public final ImageView ivLevel5;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final LinearLayout layoutBgReport;

    @NonNull
    public final LinearLayout layoutBpList;

    @NonNull
    public final LinearLayout layoutBpReport;

    @NonNull
    public final LinearLayout layoutEye;

    @NonNull
    public final LinearLayout layoutFeihua;

    @NonNull
    public final LinearLayout layoutHrCheck;

    @NonNull
    public final LinearLayout layoutHrReport;

    @NonNull
    public final LinearLayout layoutSuggestCheck;

    @NonNull
    public final LinearLayout layoutUserInfo;

    @NonNull
    public final LinearLayout layoutWeightReport;

    @NonNull
    public final RecyclerView rvWeightRecord;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvBgCount;

    @NonNull
    public final TextView tvBpCount;

    @NonNull
    public final TextView tvBs;

    @NonNull
    public final TextView tvCurrentWeight;

    @NonNull
    public final TextView tvHeight;

    @NonNull
    public final TextView tvHrCount;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView tvWeightDiff;

    @NonNull
    public final TextView tvWeightDiffTitle;

    @NonNull
    public final TextView tvWeightTime;

    @NonNull
    public final TextView tvWeightValue;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public, so callers can build one from views they hold. Nothing here checks the non-null
     * rule; only bind does.
     */
    public NewLayoutAppMainHomeBinding(@NonNull NestedScrollView rootView, @NonNull ArcProgress arcProgress,
            @NonNull LinearLayout indicator1, @NonNull LinearLayout indicator2,
            @NonNull LinearLayout indicator3, @NonNull FrameLayout innerAdLayout,
            @NonNull ImageView ivEye, @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2,
            @NonNull ImageView ivLevel3, @NonNull ImageView ivLevel4, @NonNull ImageView ivLevel5,
            @NonNull ImageView ivState, @NonNull LinearLayout layoutBgReport,
            @NonNull LinearLayout layoutBpList, @NonNull LinearLayout layoutBpReport,
            @NonNull LinearLayout layoutEye, @NonNull LinearLayout layoutFeihua,
            @NonNull LinearLayout layoutHrCheck, @NonNull LinearLayout layoutHrReport,
            @NonNull LinearLayout layoutSuggestCheck, @NonNull LinearLayout layoutUserInfo,
            @NonNull LinearLayout layoutWeightReport, @NonNull RecyclerView rvWeightRecord,
            @NonNull TextView tvAge, @NonNull TextView tvBgCount, @NonNull TextView tvBpCount,
            @NonNull TextView tvBs, @NonNull TextView tvCurrentWeight, @NonNull TextView tvHeight,
            @NonNull TextView tvHrCount, @NonNull TextView tvRank, @NonNull TextView tvWeight,
            @NonNull TextView tvWeightDiff, @NonNull TextView tvWeightDiffTitle,
            @NonNull TextView tvWeightTime, @NonNull TextView tvWeightValue,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.arcProgress = arcProgress;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.innerAdLayout = innerAdLayout;
        this.ivEye = ivEye;
        this.ivLevel1 = ivLevel1;
        this.ivLevel2 = ivLevel2;
        this.ivLevel3 = ivLevel3;
        this.ivLevel4 = ivLevel4;
        this.ivLevel5 = ivLevel5;
        this.ivState = ivState;
        this.layoutBgReport = layoutBgReport;
        this.layoutBpList = layoutBpList;
        this.layoutBpReport = layoutBpReport;
        this.layoutEye = layoutEye;
        this.layoutFeihua = layoutFeihua;
        this.layoutHrCheck = layoutHrCheck;
        this.layoutHrReport = layoutHrReport;
        this.layoutSuggestCheck = layoutSuggestCheck;
        this.layoutUserInfo = layoutUserInfo;
        this.layoutWeightReport = layoutWeightReport;
        this.rvWeightRecord = rvWeightRecord;
        this.tvAge = tvAge;
        this.tvBgCount = tvBgCount;
        this.tvBpCount = tvBpCount;
        this.tvBs = tvBs;
        this.tvCurrentWeight = tvCurrentWeight;
        this.tvHeight = tvHeight;
        this.tvHrCount = tvHrCount;
        this.tvRank = tvRank;
        this.tvWeight = tvWeight;
        this.tvWeightDiff = tvWeightDiff;
        this.tvWeightDiffTitle = tvWeightDiffTitle;
        this.tvWeightTime = tvWeightTime;
        this.tvWeightValue = tvWeightValue;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewLayoutAppMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout_width and layout_height are dropped, because no
        // LayoutParams can be built for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewLayoutAppMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so bind receives this layout's own root; attach true would return
        // parent, and the cast to NestedScrollView would fail.
        View root = inflater.inflate(R.layout.new_layout_app_main_home, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; the first one missing is named in the exception. */
    @NonNull
    public static NewLayoutAppMainHomeBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break it identifies the missing view. Lookups run
        // in the order below, and the first gap stops the search.
        int id;
        missingId: {
            id = R.id.arc_progress;
            // If the view with this id is not an ArcProgress, the assignment throws
            // ClassCastException rather than reaching the break.
            ArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
            if (arcProgress == null) {
                break missingId;
            }

            id = R.id.indicator1;
            LinearLayout indicator1 = ViewBindings.findChildViewById(rootView, id);
            if (indicator1 == null) {
                break missingId;
            }

            id = R.id.indicator2;
            LinearLayout indicator2 = ViewBindings.findChildViewById(rootView, id);
            if (indicator2 == null) {
                break missingId;
            }

            id = R.id.indicator3;
            LinearLayout indicator3 = ViewBindings.findChildViewById(rootView, id);
            if (indicator3 == null) {
                break missingId;
            }

            // The regimen layout uses the same id; the lookup searches only this root's tree, so
            // the two do not collide.
            id = R.id.inner_ad_layout;
            FrameLayout innerAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerAdLayout == null) {
                break missingId;
            }

            id = R.id.iv_eye;
            ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }

            // The five level images are found one by one; a layout with fewer than five fails at
            // the first one absent.
            id = R.id.iv_level1;
            ImageView ivLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel1 == null) {
                break missingId;
            }

            id = R.id.iv_level2;
            ImageView ivLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel2 == null) {
                break missingId;
            }

            id = R.id.iv_level3;
            ImageView ivLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel3 == null) {
                break missingId;
            }

            id = R.id.iv_level4;
            ImageView ivLevel4 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel4 == null) {
                break missingId;
            }

            id = R.id.iv_level5;
            ImageView ivLevel5 = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel5 == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.layout_bg_report;
            LinearLayout layoutBgReport = ViewBindings.findChildViewById(rootView, id);
            if (layoutBgReport == null) {
                break missingId;
            }

            id = R.id.layout_bp_list;
            LinearLayout layoutBpList = ViewBindings.findChildViewById(rootView, id);
            if (layoutBpList == null) {
                break missingId;
            }

            id = R.id.layout_bp_report;
            LinearLayout layoutBpReport = ViewBindings.findChildViewById(rootView, id);
            if (layoutBpReport == null) {
                break missingId;
            }

            id = R.id.layout_eye;
            LinearLayout layoutEye = ViewBindings.findChildViewById(rootView, id);
            if (layoutEye == null) {
                break missingId;
            }

            id = R.id.layout_feihua;
            LinearLayout layoutFeihua = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeihua == null) {
                break missingId;
            }

            id = R.id.layout_hr_check;
            LinearLayout layoutHrCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutHrCheck == null) {
                break missingId;
            }

            id = R.id.layout_hr_report;
            LinearLayout layoutHrReport = ViewBindings.findChildViewById(rootView, id);
            if (layoutHrReport == null) {
                break missingId;
            }

            id = R.id.layout_suggest_check;
            LinearLayout layoutSuggestCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutSuggestCheck == null) {
                break missingId;
            }

            id = R.id.layout_user_info;
            LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserInfo == null) {
                break missingId;
            }

            id = R.id.layout_weight_report;
            LinearLayout layoutWeightReport = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeightReport == null) {
                break missingId;
            }

            // A RecyclerView is required here; a plain list view with this id fails with
            // ClassCastException.
            id = R.id.rv_weight_record;
            RecyclerView rvWeightRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvWeightRecord == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_bg_count;
            TextView tvBgCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBgCount == null) {
                break missingId;
            }

            id = R.id.tv_bp_count;
            TextView tvBpCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBpCount == null) {
                break missingId;
            }

            id = R.id.tv_bs;
            TextView tvBs = ViewBindings.findChildViewById(rootView, id);
            if (tvBs == null) {
                break missingId;
            }

            id = R.id.tv_current_weight;
            TextView tvCurrentWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentWeight == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_hr_count;
            TextView tvHrCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHrCount == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.tv_weight_diff;
            TextView tvWeightDiff = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightDiff == null) {
                break missingId;
            }

            id = R.id.tv_weight_diff_title;
            TextView tvWeightDiffTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightDiffTitle == null) {
                break missingId;
            }

            id = R.id.tv_weight_time;
            TextView tvWeightTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightTime == null) {
                break missingId;
            }

            id = R.id.tv_weight_value;
            TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightValue == null) {
                break missingId;
            }

            // Checked last, so a missing pager is reported only when every other view is present.
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a NestedScrollView, as when bind is
            // handed a child of the layout instead of its root.
            return new NewLayoutAppMainHomeBinding((NestedScrollView) rootView, arcProgress, indicator1, indicator2, indicator3,
                    innerAdLayout, ivEye, ivLevel1, ivLevel2, ivLevel3, ivLevel4, ivLevel5, ivState,
                    layoutBgReport, layoutBpList, layoutBpReport, layoutEye, layoutFeihua,
                    layoutHrCheck, layoutHrReport, layoutSuggestCheck, layoutUserInfo,
                    layoutWeightReport, rvWeightRecord, tvAge, tvBgCount, tvBpCount, tvBs,
                    tvCurrentWeight, tvHeight, tvHrCount, tvRank, tvWeight, tvWeightDiff,
                    tvWeightDiffTitle, tvWeightTime, tvWeightValue, viewPager);
        }
        // The name comes back as package:id/entry, for example ending in id/arc_progress if the
        // first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
