package com.wangjie.qkjielv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.wangjie.qkjielv.R;

/**
 * Typed handles to the mine tab: the tab row, nickname, day counts, the 7-day sign-in, the buttons, the rows and the ad slot.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Kept private; getRoot() returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tabHome;

    @NonNull
    public final TextView tabWawo;

    @NonNull
    public final TextView tabPoxin;

    /**
     * Here layout_contain is a child looked up by id, not the root as in
     * ActivityWeightRecordBinding.
     */
    @NonNull
    public final LinearLayout layoutContain;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvHealthyDays;

    @NonNull
    public final TextView tvSubHealthyDays;

    @NonNull
    public final TextView tvDiseaseDays;

    @NonNull
    public final TextView tvSignInPercent;

    /**
     * Must be a RoundCornerProgressBar in the layout; another progress bar class under
     * sign_in_progress throws ClassCastException in bind().
     */
    @NonNull
    public final RoundCornerProgressBar signInProgress;

    @NonNull
    public final RecyclerView rvSignIn;

    @NonNull
    public final TextView btnSignIn;

    @NonNull
    public final TextView btnBilling;

    @NonNull
    public final TextView btnThreeWeb;

    @NonNull
    public final TextView btnHelp;

    @NonNull
    public final TextView rowAgreement;

    @NonNull
    public final TextView rowPrivacy;

    @NonNull
    public final TextView rowNickname;

    @NonNull
    public final TextView rowAbout;

    @NonNull
    public final TextView rowSettings;

    @NonNull
    public final TextView rowCheckIn;

    @NonNull
    public final TextView rowAnalyze;

    @NonNull
    public final FrameLayout innerAdLayout;

    /**
     * Private: every instance comes from bind() or inflate(), so all 23 views are present and
     * non-null.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView tabHome, @NonNull TextView tabWawo, @NonNull TextView tabPoxin, @NonNull LinearLayout layoutContain, @NonNull TextView tvUserName, @NonNull TextView tvHealthyDays, @NonNull TextView tvSubHealthyDays, @NonNull TextView tvDiseaseDays, @NonNull TextView tvSignInPercent, @NonNull RoundCornerProgressBar signInProgress, @NonNull RecyclerView rvSignIn, @NonNull TextView btnSignIn, @NonNull TextView btnBilling, @NonNull TextView btnThreeWeb, @NonNull TextView btnHelp, @NonNull TextView rowAgreement, @NonNull TextView rowPrivacy, @NonNull TextView rowNickname, @NonNull TextView rowAbout, @NonNull TextView rowSettings, @NonNull TextView rowCheckIn, @NonNull TextView rowAnalyze, @NonNull FrameLayout innerAdLayout) {
        this.rootView = rootView;
        this.tabHome = tabHome;
        this.tabWawo = tabWawo;
        this.tabPoxin = tabPoxin;
        this.layoutContain = layoutContain;
        this.tvUserName = tvUserName;
        this.tvHealthyDays = tvHealthyDays;
        this.tvSubHealthyDays = tvSubHealthyDays;
        this.tvDiseaseDays = tvDiseaseDays;
        this.tvSignInPercent = tvSignInPercent;
        this.signInProgress = signInProgress;
        this.rvSignIn = rvSignIn;
        this.btnSignIn = btnSignIn;
        this.btnBilling = btnBilling;
        this.btnThreeWeb = btnThreeWeb;
        this.btnHelp = btnHelp;
        this.rowAgreement = rowAgreement;
        this.rowPrivacy = rowPrivacy;
        this.rowNickname = rowNickname;
        this.rowAbout = rowAbout;
        this.rowSettings = rowSettings;
        this.rowCheckIn = rowCheckIn;
        this.rowAnalyze = rowAnalyze;
        this.innerAdLayout = innerAdLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached here. With attachToParent true the view is added by hand, and a null
        // parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after addView is fine: every lookup searches only inside root.
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress, read after the block to name the view that was
        // missing.
        int id;
        missingId: {
            // All 23 lookups are required, and they run in this order. If several views are
            // missing, only the first in this order is reported.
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

            // Found inside the root, so it is a different view from getRoot().
            id = R.id.layout_contain;
            LinearLayout layoutContain = ViewBindings.findChildViewById(rootView, id);
            if (layoutContain == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_healthy_days;
            TextView tvHealthyDays = ViewBindings.findChildViewById(rootView, id);
            if (tvHealthyDays == null) {
                break missingId;
            }

            id = R.id.tv_sub_healthy_days;
            TextView tvSubHealthyDays = ViewBindings.findChildViewById(rootView, id);
            if (tvSubHealthyDays == null) {
                break missingId;
            }

            id = R.id.tv_disease_days;
            TextView tvDiseaseDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDiseaseDays == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_percent;
            TextView tvSignInPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInPercent == null) {
                break missingId;
            }

            id = R.id.sign_in_progress;
            RoundCornerProgressBar signInProgress = ViewBindings.findChildViewById(rootView, id);
            if (signInProgress == null) {
                break missingId;
            }

            id = R.id.rv_sign_in;
            RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
            if (rvSignIn == null) {
                break missingId;
            }

            id = R.id.btn_sign_in;
            TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.btn_billing;
            TextView btnBilling = ViewBindings.findChildViewById(rootView, id);
            if (btnBilling == null) {
                break missingId;
            }

            id = R.id.btn_three_web;
            TextView btnThreeWeb = ViewBindings.findChildViewById(rootView, id);
            if (btnThreeWeb == null) {
                break missingId;
            }

            id = R.id.btn_help;
            TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.row_agreement;
            TextView rowAgreement = ViewBindings.findChildViewById(rootView, id);
            if (rowAgreement == null) {
                break missingId;
            }

            id = R.id.row_privacy;
            TextView rowPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (rowPrivacy == null) {
                break missingId;
            }

            id = R.id.row_nickname;
            TextView rowNickname = ViewBindings.findChildViewById(rootView, id);
            if (rowNickname == null) {
                break missingId;
            }

            id = R.id.row_about;
            TextView rowAbout = ViewBindings.findChildViewById(rootView, id);
            if (rowAbout == null) {
                break missingId;
            }

            id = R.id.row_settings;
            TextView rowSettings = ViewBindings.findChildViewById(rootView, id);
            if (rowSettings == null) {
                break missingId;
            }

            id = R.id.row_check_in;
            TextView rowCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (rowCheckIn == null) {
                break missingId;
            }

            id = R.id.row_analyze;
            TextView rowAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (rowAnalyze == null) {
                break missingId;
            }

            // Last required view: a layout without inner_ad_layout fails only after every other
            // view was found.
            id = R.id.inner_ad_layout;
            FrameLayout innerAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerAdLayout == null) {
                break missingId;
            }

            // Arguments are positional and 20 of them are TextView. Swapping two still compiles
            // but wires the wrong view, so keep this order in step with the constructor.
            return new FragmentMineBinding((LinearLayout) rootView, tabHome, tabWawo, tabPoxin, layoutContain, tvUserName, tvHealthyDays, tvSubHealthyDays, tvDiseaseDays, tvSignInPercent, signInProgress, rvSignIn, btnSignIn, btnBilling, btnThreeWeb, btnHelp, rowAgreement, rowPrivacy, rowNickname, rowAbout, rowSettings, rowCheckIn, rowAnalyze, innerAdLayout);
        }
        // Reached only through break; id is still the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
