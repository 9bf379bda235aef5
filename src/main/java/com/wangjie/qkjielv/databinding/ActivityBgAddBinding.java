package com.wangjie.qkjielv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.appbar.AppBarLayout;
import com.wangjie.qkjielv.R;

/**
 * Typed handles to activity_bg_add, the form that records one blood glucose reading. The root is a
 * NestedScrollView; main and layoutContain are that same root under the names the screen and its
 * listeners use.
 */
public final class ActivityBgAddBinding implements ViewBinding {
    /**
     * Private; also reachable as main and through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView backButton;

    /** The scrolling root again, under the name the save listener uses. */
    @NonNull
    public final NestedScrollView layoutContain;

    /** submit: the save button. */
    @NonNull
    public final RelativeLayout saveButton;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** meal_text: the range the value falls in. */
    @NonNull
    public final TextView rangeText;

    /** time_text: the advice for that range. */
    @NonNull
    public final TextView adviceText;

    /** title_text: the state badge, coloured by state. */
    @NonNull
    public final TextView stateView;

    /** wheel_view: glucose values 0.0 to 20.0 mmol/L. */
    @NonNull
    public final WheelView wheelView;

    /** The root, which the screen pads by the system bars. */
    @NonNull
    public final NestedScrollView main;

    /**
     * bind passes the root as layoutContain too. main is not a parameter and is always rootView.
     */
    public ActivityBgAddBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backButton,
            @NonNull NestedScrollView layoutContain, @NonNull RelativeLayout saveButton,
            @NonNull AppBarLayout titleBar, @NonNull TextView rangeText, @NonNull TextView adviceText,
            @NonNull TextView stateView, @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.layoutContain = layoutContain;
        this.saveButton = saveButton;
        this.titleBar = titleBar;
        this.rangeText = rangeText;
        this.adviceText = adviceText;
        this.stateView = stateView;
        this.wheelView = wheelView;
        // Taken from rootView, not from layoutContain, so main is the root even if the two
        // arguments differ.
        this.main = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /** Inflates activity_bg_add (not attached to a parent) and binds it. */
    @NonNull
    public static ActivityBgAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have nothing to resolve against and are
        // dropped.
        return bind(inflater.inflate(R.layout.activity_bg_add, null, false));
    }

    /**
     * Binds an inflated activity_bg_add. Every view below is required, the ones not kept included; the
     * first one missing is named in the NullPointerException.
     */
    @NonNull
    public static ActivityBgAddBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the id of the missing view, which
        // the message names.
        missingId: {
            id = R.id.back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.main_content;
            LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.submit;
            RelativeLayout saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.title_bar;
            AppBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.meal_text;
            TextView rangeText = ViewBindings.findChildViewById(rootView, id);
            if (rangeText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView adviceText = ViewBindings.findChildViewById(rootView, id);
            if (adviceText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.wheel_view;
            WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as layoutContain. A root that is not a
            // NestedScrollView fails the cast with ClassCastException.
            return new ActivityBgAddBinding((NestedScrollView) rootView, backButton,
                    (NestedScrollView) rootView, saveButton, titleBar, rangeText, adviceText, stateView,
                    wheelView);
        }
        // getResourceName gives package:type/entry, such as "...:id/wheel_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
