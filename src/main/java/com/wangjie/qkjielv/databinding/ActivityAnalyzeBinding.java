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

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed handles to activity_analyze, the health analysis page: three tabs (blood pressure, blood
 * glucose, heart rate), each with a panel holding a chart, an analysis button, the records and an
 * empty view. The fields follow the constructor order.
 */
public final class ActivityAnalyzeBinding implements ViewBinding {
    /**
     * Private; getRoot is the only way to reach the root.
     */
    @NonNull
    private final NestedScrollView rootView;

    /** bg_share: starts the blood glucose analysis. */
    @NonNull
    public final ImageView bgAnalyzeButton;

    /** bg_line: the blood glucose chart. */
    @NonNull
    public final LineChart bgChart;

    /** weight_share: starts the blood pressure analysis. */
    @NonNull
    public final ImageView bpAnalyzeButton;

    /** weight_line: the blood pressure chart. */
    @NonNull
    public final LineChart bpChart;

    /** hr_share: starts the heart rate analysis. */
    @NonNull
    public final ImageView hrAnalyzeButton;

    /** hr_line: the heart rate chart. */
    @NonNull
    public final LineChart hrChart;

    /** back: the back arrow. */
    @NonNull
    public final ImageView backButton;

    /** bg_layout: the blood glucose panel. */
    @NonNull
    public final LinearLayout secondPanel;

    /** weight_layout: the blood pressure panel. */
    @NonNull
    public final LinearLayout firstPanel;

    /** hr_layout: the heart rate panel. */
    @NonNull
    public final LinearLayout thirdPanel;

    /** bg_container: shown when no blood glucose is saved. */
    @NonNull
    public final RelativeLayout bgEmptyView;

    /** weight_container: shown when no blood pressure is saved. */
    @NonNull
    public final RelativeLayout bpEmptyView;

    /** hr_container: shown when no heart rate is saved. */
    @NonNull
    public final RelativeLayout hrEmptyView;

    /** title_bar: the top bar, padded by the system bars. */
    @NonNull
    public final AppBarLayout titleBar;

    /** bg_list: blood glucose records. */
    @NonNull
    public final RecyclerView bgList;

    /** bp_list: blood pressure records. */
    @NonNull
    public final RecyclerView bpList;

    /** hr_list: heart rate records. */
    @NonNull
    public final RecyclerView hrList;

    /** weight_value: the heart rate tab (third). */
    @NonNull
    public final TextView thirdTab;

    /** weight_change: the blood glucose tab (second). */
    @NonNull
    public final TextView secondTab;

    /** weight_type: the blood pressure tab (first). */
    @NonNull
    public final TextView firstTab;

    /**
     * Arguments run in field order, not tab order: secondPanel comes before firstPanel, and the
     * tabs come last as third, second, first. Many neighbouring arguments share a type, so a swap
     * still compiles and only mislabels views.
     */
    public ActivityAnalyzeBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView bgAnalyzeButton, @NonNull LineChart bgChart,
            @NonNull ImageView bpAnalyzeButton, @NonNull LineChart bpChart,
            @NonNull ImageView hrAnalyzeButton, @NonNull LineChart hrChart,
            @NonNull ImageView backButton, @NonNull LinearLayout secondPanel,
            @NonNull LinearLayout firstPanel, @NonNull LinearLayout thirdPanel,
            @NonNull RelativeLayout bgEmptyView, @NonNull RelativeLayout bpEmptyView,
            @NonNull RelativeLayout hrEmptyView, @NonNull AppBarLayout titleBar,
            @NonNull RecyclerView bgList, @NonNull RecyclerView bpList,
            @NonNull RecyclerView hrList, @NonNull TextView thirdTab, @NonNull TextView secondTab,
            @NonNull TextView firstTab) {
        // Views are stored as given; nothing here checks that they come from activity_analyze.
        this.rootView = rootView;
        this.bgAnalyzeButton = bgAnalyzeButton;
        this.bgChart = bgChart;
        this.bpAnalyzeButton = bpAnalyzeButton;
        this.bpChart = bpChart;
        this.hrAnalyzeButton = hrAnalyzeButton;
        this.hrChart = hrChart;
        this.backButton = backButton;
        this.secondPanel = secondPanel;
        this.firstPanel = firstPanel;
        this.thirdPanel = thirdPanel;
        this.bgEmptyView = bgEmptyView;
        this.bpEmptyView = bpEmptyView;
        this.hrEmptyView = hrEmptyView;
        this.titleBar = titleBar;
        this.bgList = bgList;
        this.bpList = bpList;
        this.hrList = hrList;
        this.thirdTab = thirdTab;
        this.secondTab = secondTab;
        this.firstTab = firstTab;
    }

    /**
     * Returns the NestedScrollView type itself, so callers need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
