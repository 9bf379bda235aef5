package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handles to dialog_health_analyse, the health analysis result (HealthResultDialog finds the
 * views itself and builds this with them).
 */
public final class DialogHealthAnalyseBinding implements ViewBinding {
    /**
     * Public here, unlike the other bindings, and getRoot() returns it only as View.
     */
    @NonNull
    public final LinearLayout rootView;

    /** iv_close: closes the dialog. */
    @NonNull
    public final ImageView b;

    /** tv_healthy_days: "健康N天". */
    @NonNull
    public final TextView c;

    /** tv_subhealthy_days: "亚健康N天". */
    @NonNull
    public final TextView d;

    /** tv_ill_days: "疾病N天". */
    @NonNull
    public final TextView e;

    /** tv_item_desc: the advice text. */
    @NonNull
    public final TextView f;

    /** tv_tip: a random tip. */
    @NonNull
    public final TextView g;

    /** tv_state: the advice title. */
    @NonNull
    public final TextView h;

    /** tv_time: the analysis date. */
    @NonNull
    public final TextView i;

    public DialogHealthAnalyseBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull TextView c,
            @NonNull TextView d, @NonNull TextView e, @NonNull TextView f, @NonNull TextView g,
            @NonNull TextView h, @NonNull TextView i) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Declared as View; a caller needing the LinearLayout reads rootView directly.
        return rootView;
    }
}
