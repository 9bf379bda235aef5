package com.wangjie.qkjielv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.wangjie.qkjielv.R;

/**
 * Typed handles to a home chart page (layout_health). The one-letter names are those HealthFragment
 * uses: c, e, j the glucose, pressure and heart rate charts; f, g, h their panels; b, d, i the
 * history buttons and v, x, t the add buttons; the rest are the value and time texts.
 */
public final class LayoutHealthBinding implements ViewBinding {
    /**
     * Kept private; getRoot hands back the same LinearLayout that bind received, cast from its
     * argument.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView b;

    @NonNull
    public final LineChart c;

    @NonNull
    public final TextView d;

    @NonNull
    public final LineChart e;

    @NonNull
    public final LinearLayout f;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final LinearLayout h;

    @NonNull
    public final TextView i;

    @NonNull
    public final LineChart j;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView r;

    @NonNull
    public final TextView s;

    @NonNull
    public final TextView t;

    @NonNull
    public final TextView u;

    @NonNull
    public final TextView v;

    @NonNull
    public final TextView w;

    @NonNull
    public final TextView x;

    /**
     * Public, so a caller can build one from views it already holds. Only bind checks that every
     * view is present; a hand-built instance must keep the non-null rule itself.
     */
    public LayoutHealthBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull LineChart c,
            @NonNull TextView d, @NonNull LineChart e, @NonNull LinearLayout f,
            @NonNull LinearLayout g, @NonNull LinearLayout h, @NonNull TextView i,
            @NonNull LineChart j, @NonNull TextView k, @NonNull TextView l, @NonNull TextView m,
            @NonNull TextView n, @NonNull TextView o, @NonNull TextView p, @NonNull TextView q,
            @NonNull TextView r, @NonNull TextView s, @NonNull TextView t, @NonNull TextView u,
            @NonNull TextView v, @NonNull TextView w, @NonNull TextView x) {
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
        this.v = v;
        this.w = w;
        this.x = x;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHealthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot make LayoutParams for the root, so the layout_width
        // and layout_height set on the XML root are dropped. The root gets default params when it
        // is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach false still builds the root's LayoutParams from the
        // XML. It also returns the layout's own root, which bind needs; attach true would return
        // parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.layout_health, parent, false);
        if (attachToParent) {
            // parent is nullable, but attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; the first one missing is named in the exception. */
    @NonNull
    public static LayoutHealthBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.health_bg_history;
            // The lookup covers views below the root, not the root itself. If an id occurs twice,
            // the first match in tree order is taken.
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.health_bg_chart;
            // A view with this id that is not a LineChart fails the assignment with
            // ClassCastException; only a missing view reaches the break.
            LineChart c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = R.id.health_bp_history;
            TextView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = R.id.health_bp_chart;
            LineChart e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = R.id.health_bg_panel;
            LinearLayout f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = R.id.health_bp_panel;
            LinearLayout g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }

            id = R.id.health_hr_panel;
            LinearLayout h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }

            id = R.id.health_hr_history;
            TextView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            id = R.id.health_hr_chart;
            LineChart j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = R.id.health_bp_szy;
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }

            id = R.id.health_bp_ssy;
            TextView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }

            id = R.id.health_bp_ssy_unit;
            TextView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }

            id = R.id.health_bp_szy_unit;
            TextView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }

            id = R.id.health_hr_value_big;
            TextView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }

            id = R.id.health_hr_time;
            TextView p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }

            id = R.id.health_bg_value_big;
            TextView q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }

            id = R.id.health_bg_time;
            TextView r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }

            id = R.id.health_bp_time;
            TextView s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }

            id = R.id.health_hr_add;
            TextView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }

            id = R.id.health_hr_value;
            TextView u = ViewBindings.findChildViewById(rootView, id);
            if (u == null) {
                break missingId;
            }

            id = R.id.health_bg_add;
            TextView v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            id = R.id.health_bg_value;
            TextView w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }

            id = R.id.health_bp_add;
            TextView x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, as when bind is handed
            // some other layout's root.
            return new LayoutHealthBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s,
                    t, u, v, w, x);
        }
        // The name comes back as package:id/entry, for example ending in id/health_bg_history when
        // the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
