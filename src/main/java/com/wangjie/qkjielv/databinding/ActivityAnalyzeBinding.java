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
 * empty view. Fields b to u follow the constructor order; the tab and panel names are the same
 * views under the names the tab listener uses.
 */
public final class ActivityAnalyzeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /** bg_share: starts the blood glucose analysis. */
    @NonNull
    public final ImageView b;

    /** bg_line: the blood glucose chart. */
    @NonNull
    public final LineChart c;

    /** weight_share: starts the blood pressure analysis. */
    @NonNull
    public final ImageView d;

    /** weight_line: the blood pressure chart. */
    @NonNull
    public final LineChart e;

    /** hr_share: starts the heart rate analysis. */
    @NonNull
    public final ImageView f;

    /** hr_line: the heart rate chart. */
    @NonNull
    public final LineChart g;

    /** back: the back arrow. */
    @NonNull
    public final ImageView h;

    /** bg_layout: the blood glucose panel. */
    @NonNull
    public final LinearLayout i;

    /** weight_layout: the blood pressure panel. */
    @NonNull
    public final LinearLayout j;

    /** hr_layout: the heart rate panel. */
    @NonNull
    public final LinearLayout k;

    /** bg_container: shown when no blood glucose is saved. */
    @NonNull
    public final RelativeLayout l;

    /** weight_container: shown when no blood pressure is saved. */
    @NonNull
    public final RelativeLayout m;

    /** hr_container: shown when no heart rate is saved. */
    @NonNull
    public final RelativeLayout n;

    /** title_bar: the top bar, padded by the system bars. */
    @NonNull
    public final AppBarLayout o;

    /** bg_list: blood glucose records. */
    @NonNull
    public final RecyclerView p;

    /** bp_list: blood pressure records. */
    @NonNull
    public final RecyclerView q;

    /** hr_list: heart rate records. */
    @NonNull
    public final RecyclerView r;

    /** weight_value: the heart rate tab (third). */
    @NonNull
    public final TextView s;

    /** weight_change: the blood glucose tab (second). */
    @NonNull
    public final TextView t;

    /** weight_type: the blood pressure tab (first). */
    @NonNull
    public final TextView u;

    /** The first tab, blood pressure (u). */
    @NonNull
    public final TextView firstTab;

    /** The second tab, blood glucose (t). */
    @NonNull
    public final TextView secondTab;

    /** The third tab, heart rate (s). */
    @NonNull
    public final TextView thirdTab;

    /** The first panel, blood pressure (j). */
    @NonNull
    public final LinearLayout firstPanel;

    /** The second panel, blood glucose (i). */
    @NonNull
    public final LinearLayout secondPanel;

    /** The third panel, heart rate (k). */
    @NonNull
    public final LinearLayout thirdPanel;

    public ActivityAnalyzeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView b,
            @NonNull LineChart c, @NonNull ImageView d, @NonNull LineChart e, @NonNull ImageView f,
            @NonNull LineChart g, @NonNull ImageView h, @NonNull LinearLayout i, @NonNull LinearLayout j,
            @NonNull LinearLayout k, @NonNull RelativeLayout l, @NonNull RelativeLayout m,
            @NonNull RelativeLayout n, @NonNull AppBarLayout o, @NonNull RecyclerView p,
            @NonNull RecyclerView q, @NonNull RecyclerView r, @NonNull TextView s, @NonNull TextView t,
            @NonNull TextView u) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.firstTab = u;
        this.secondTab = t;
        this.thirdTab = s;
        this.firstPanel = j;
        this.secondPanel = i;
        this.thirdPanel = k;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
