/*
 * Binds a ConstraintLayout screen: bind checks that twenty-eight child ids exist under the given
 * root, then hands sixteen of the views it found, plus the root, to the constructor. The
 * constructor stores each view twice, once under a numbered field and once under a second name, so
 * both names reach the same object. The other twelve views only have to exist, and no field keeps
 * them. A missing id stops binding with a NullPointerException naming that id.
 */
package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHealthRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    // The same views again, under the names the two record screens read.

    /** imageView: the back arrow. */
    @NonNull
    public final ImageView backIv;

    /** textView: the latest systolic pressure. */
    @NonNull
    public final TextView bpSsyTv;

    /** imageView2: opens the camera heart rate check. */
    @NonNull
    public final ImageView hrCheckIv;

    /** textView2: the latest diastolic pressure. */
    @NonNull
    public final TextView bpSzyTv;

    /** textView3: the state of the latest heart rate. */
    @NonNull
    public final TextView heInfoTv;

    /** textView4: the number of heart rate records. */
    @NonNull
    public final TextView hrUpdateTv;

    /** textView5: the state of the latest blood glucose. */
    @NonNull
    public final TextView bgInfoTv;

    /** textView6: the number of blood glucose records. */
    @NonNull
    public final TextView bgUpdateTv;

    /** textView7: the state of the latest blood pressure. */
    @NonNull
    public final TextView bpInfoTv;

    /** textView8: the number of blood pressure records. */
    @NonNull
    public final TextView bpUpdateTv;

    /** textView9: opens the heart rate form. */
    @NonNull
    public final TextView hrAddTv;

    /** textView10: the latest heart rate. */
    @NonNull
    public final TextView heSsyTv;

    /** textView11: opens the blood glucose form. */
    @NonNull
    public final TextView bgAddTv;

    /** textView12: the latest blood glucose. */
    @NonNull
    public final TextView bgSsyTv;

    /** textView13: opens the blood pressure form. */
    @NonNull
    public final TextView bpAddTv;

    /**
     * Takes the views by position, and bind passes them in this order: imageView2, topLayout,
     * tvAge, tvAvatar, tvBirthday, tvHah1 to tvHah4, tvName, tvRoom, summaryText, detailText,
     * statusText, valueText, unitText. Swapping two arguments of the same type would still compile
     * but would move the names onto other views.
     */
    public ActivityHealthRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView textView, @NonNull ImageView imageView2,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
            @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.appBarLayout = appBarLayout;
        this.textView = textView;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;

        // Each second name gets the very reference given for its numbered field, so a change made
        // through bpSsyTv shows on textView; since every field is final, a pair can never come to
        // hold different views.
        this.backIv = imageView;
        this.bpSsyTv = textView;
        this.hrCheckIv = imageView2;
        this.bpSzyTv = textView2;
        this.heInfoTv = textView3;
        this.hrUpdateTv = textView4;
        this.bgInfoTv = textView5;
        this.bgUpdateTv = textView6;
        this.bpInfoTv = textView7;
        this.bpUpdateTv = textView8;
        this.hrAddTv = textView9;
        this.heSsyTv = textView10;
        this.bgAddTv = textView11;
        this.bgSsyTv = textView12;
        this.bpAddTv = textView13;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same root object passed to the constructor, which bind supplies from its own
        // argument.
        return rootView;
    }

    /**
     * If rootView is not a ViewGroup, the first lookup already finds nothing and the missing-id
     * path runs; only a root that holds every id below and is a ConstraintLayout yields a binding.
     */
    @NonNull
    public static ActivityHealthRecordBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each break missingId leaves this block at once, skipping the remaining lookups and the
        // return; only a full pass reaches the constructor call.
        missingId: {
            // The ids are integer literals rather than R fields, so they must match the compiled
            // resource table; they are tried in ascending order, and that order decides which id
            // is reported when several are absent.
            id = 2131230997;
            // findChildViewById returns null when no view under the root has the id; the result is
            // cast to the local's type, so a view with this id but another class fails with
            // ClassCastException here.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This second ImageView, not the first, becomes the constructor's imageView and so
            // also backIv.
            id = 2131231028;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // This LinearLayout and the RelativeLayout below must exist but are not passed on.
            id = 2131231086;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131231298;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = 2131231300;
            // Passed on as appBarLayout; the declared type also requires an AppBarLayout at this
            // id.
            AppBarLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131231371;
            // tvAge becomes textView and bpSsyTv, and tvAvatar below becomes imageView2 and
            // hrCheckIv; the local names differ from the fields they end up in.
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = 2131231377;
            ImageView tvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatar == null) {
                break missingId;
            }

            id = 2131231385;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = 2131232016;
            // tvHaha is checked but dropped, while tvHah1 to tvHah4 become textView3 to textView6
            // and tvBirthday becomes textView2.
            TextView tvHaha = ViewBindings.findChildViewById(rootView, id);
            if (tvHaha == null) {
                break missingId;
            }

            id = 2131232031;
            TextView tvHah1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHah1 == null) {
                break missingId;
            }

            id = 2131232033;
            TextView tvHah2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHah2 == null) {
                break missingId;
            }

            id = 2131232038;
            TextView tvHah3 = ViewBindings.findChildViewById(rootView, id);
            if (tvHah3 == null) {
                break missingId;
            }

            id = 2131232040;
            TextView tvHah4 = ViewBindings.findChildViewById(rootView, id);
            if (tvHah4 == null) {
                break missingId;
            }

            id = 2131232043;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = 2131232045;
            TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvRoom == null) {
                break missingId;
            }

            id = 2131232118;
            // From here on only summaryText, detailText, statusText, valueText and unitText reach
            // the constructor, as textView9 to textView13; the dividers, labels and icons between
            // them are only checked.
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = 2131232119;
            // Declared as plain View, so a view of any class with this id passes.
            View summaryDivider = ViewBindings.findChildViewById(rootView, id);
            if (summaryDivider == null) {
                break missingId;
            }

            id = 2131232120;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131232121;
            TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
            if (detailLabel == null) {
                break missingId;
            }

            id = 2131232123;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131232124;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = 2131232125;
            View statusDivider = ViewBindings.findChildViewById(rootView, id);
            if (statusDivider == null) {
                break missingId;
            }

            id = 2131232126;
            TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }

            id = 2131232127;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131232128;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = 2131232129;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = 2131232130;
            View trailingDivider = ViewBindings.findChildViewById(rootView, id);
            if (trailingDivider == null) {
                break missingId;
            }

            id = 2131232131;
            // The last check; the trailing views are not kept, so the layout only has to contain
            // them.
            TextView trailingText = ViewBindings.findChildViewById(rootView, id);
            if (trailingText == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups succeed; the cast still throws
            // ClassCastException if the root is not a ConstraintLayout, since the id checks do not
            // test the root's type.
            return new ActivityHealthRecordBinding((ConstraintLayout) rootView, imageView2, topLayout, tvAge,
                    tvAvatar, tvBirthday, tvHah1, tvHah2, tvHah3, tvHah4, tvName, tvRoom, summaryText,
                    detailText, statusText, valueText, unitText);
        }
        // Runs only after a break; getResourceName turns the stored integer into a
        // package:type/name string and throws Resources.NotFoundException if the id is not in the
        // resource table.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind either returns a complete binding or none at
        // all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
