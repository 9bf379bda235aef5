package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.wangjie.qkjielv.R;

/**
 * Typed handles to activity_weight_record: current and target weight, the record date and the
 * weight history. main and layoutContain are the root again.
 */
public final class ActivityWeightRecordBinding implements ViewBinding {
    /**
     * Kept private; getRoot() hands it out. bind() passes this same LinearLayout as main, so main,
     * layoutContain and getRoot() are one view.
     */
    @NonNull
    private final LinearLayout rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView btnBack;

    /** The root, which the screen pads by the system bars. */
    @NonNull
    public final LinearLayout main;

    /** top_layout: shown instead of the history when nothing is saved. */
    @NonNull
    public final RelativeLayout layoutEmpty;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** weight_list: the weight history. */
    @NonNull
    public final RecyclerView rvHistory;

    /** circle_input: the current weight in kg. */
    @NonNull
    public final EditText etCurrentWeight;

    /** now_time: today's date. */
    @NonNull
    public final TextView tvRecordDate;

    /** weight_input: the target weight in kg. */
    @NonNull
    public final EditText etTargetWeight;

    /** The root again, the container the screen hands to the ad helper. */
    @NonNull
    public final LinearLayout layoutContain;

    /**
     * There is no layoutContain parameter: it is always taken from main, so it cannot point at a
     * separate container.
     */
    public ActivityWeightRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout main, @NonNull RelativeLayout layoutEmpty, @NonNull AppBarLayout titleBar,
            @NonNull RecyclerView rvHistory, @NonNull EditText etCurrentWeight,
            @NonNull TextView tvRecordDate, @NonNull EditText etTargetWeight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.main = main;
        this.layoutEmpty = layoutEmpty;
        this.titleBar = titleBar;
        this.rvHistory = rvHistory;
        this.etCurrentWeight = etCurrentWeight;
        this.tvRecordDate = tvRecordDate;
        this.etTargetWeight = etTargetWeight;
        // Alias, not a lookup: padding or children set through layoutContain land on main, and
        // bind() makes that the root too.
        this.layoutContain = main;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated activity_weight_record. Every view below is required, the ones not kept included; the
     * first one missing is named in the NullPointerException.
     */
    @NonNull
    public static ActivityWeightRecordBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the code after the block can name the first view
        // that was absent.
        int id;
        missingId: {
            id = R.id.back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // weight_icon, weight_input_layout, weight_record_layout and weight_time_layout are
            // only checked, never stored. Removing one from the layout still makes bind() throw.
            id = R.id.weight_icon;
            ImageView weightIcon = ViewBindings.findChildViewById(rootView, id);
            if (weightIcon == null) {
                break missingId;
            }

            id = R.id.weight_input_layout;
            LinearLayout weightInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightInputLayout == null) {
                break missingId;
            }

            id = R.id.weight_record_layout;
            LinearLayout weightRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightRecordLayout == null) {
                break missingId;
            }

            id = R.id.weight_time_layout;
            RelativeLayout weightTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightTimeLayout == null) {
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

            id = R.id.circle_input;
            EditText etCurrentWeight = ViewBindings.findChildViewById(rootView, id);
            if (etCurrentWeight == null) {
                break missingId;
            }

            id = R.id.now_time;
            TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordDate == null) {
                break missingId;
            }

            id = R.id.weight_input;
            EditText etTargetWeight = ViewBindings.findChildViewById(rootView, id);
            if (etTargetWeight == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout twice, for the root and for main. Any other root
            // type fails here with ClassCastException, not the NullPointerException below.
            return new ActivityWeightRecordBinding((LinearLayout) rootView, btnBack,
                    (LinearLayout) rootView, layoutEmpty, titleBar, rvHistory, etCurrentWeight,
                    tvRecordDate, etTargetWeight);
        }
        // Reached only through break, with id set to the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
