package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.wangjie.qkjielv.R;

/**
 * Typed handles to activity_weight_analyze: the weight chart of the last seven days, or the
 * history list.
 */
public final class ActivityWeightAnalyzeBinding implements ViewBinding {
    /**
     * Private. getRoot() and main return this same scrolling view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /** weight_share: switches from the chart to the list. */
    @NonNull
    public final ImageView btnSwitch;

    /** back: the back arrow. */
    @NonNull
    public final ImageView btnBack;

    /** top_layout: shown when nothing is saved. */
    @NonNull
    public final RelativeLayout layoutEmpty;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** weight_list: the weight history. */
    @NonNull
    public final RecyclerView rvHistory;

    /** weight_chart: the weight chart. */
    @NonNull
    public final LineChart lineChart;

    /** The root, which the screen pads by the system bars. */
    @NonNull
    public final NestedScrollView main;

    /**
     * No inflate method exists, so callers inflate activity_weight_analyze themselves and pass the
     * root to bind. The constructor does no checks.
     */
    public ActivityWeightAnalyzeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView btnSwitch,
            @NonNull ImageView btnBack, @NonNull RelativeLayout layoutEmpty, @NonNull AppBarLayout titleBar,
            @NonNull RecyclerView rvHistory, @NonNull LineChart lineChart) {
        this.rootView = rootView;
        this.btnSwitch = btnSwitch;
        this.btnBack = btnBack;
        this.layoutEmpty = layoutEmpty;
        this.titleBar = titleBar;
        this.rvHistory = rvHistory;
        this.lineChart = lineChart;
        // main is the root itself, so padding main pads the whole scroll view.
        this.main = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated activity_weight_analyze. Every view below is required, the ones not kept included; the
     * first one missing is named in the NullPointerException.
     */
    @NonNull
    public static ActivityWeightAnalyzeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the first missing view. The ten
        // lookups stop at the first failure.
        int id;
        missingId: {
            id = R.id.weight_share;
            ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // weightIcon is only checked and then dropped. Removing weight_icon from the layout
            // still makes bind throw, though no field holds it.
            id = R.id.weight_icon;
            ImageView weightIcon = ViewBindings.findChildViewById(rootView, id);
            if (weightIcon == null) {
                break missingId;
            }

            // weightLayout is required but not kept; the layout must still contain a LinearLayout
            // with this id.
            id = R.id.weight_layout;
            LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightLayout == null) {
                break missingId;
            }

            // weightHeader is required but not kept; deleting weight_header from the layout breaks
            // bind.
            id = R.id.weight_header;
            RelativeLayout weightHeader = ViewBindings.findChildViewById(rootView, id);
            if (weightHeader == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.title_bar;
            AppBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.weight_list;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            // unitText is required but not kept. Its text can only be reached through the root,
            // not through this binding.
            id = R.id.unit_text;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.weight_chart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            // The root must be a NestedScrollView, or this cast throws ClassCastException. Only
            // seven of the ten views found are stored.
            return new ActivityWeightAnalyzeBinding((NestedScrollView) rootView, btnSwitch, btnBack,
                    layoutEmpty, titleBar, rvHistory, lineChart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
