/*
 * Shows a blocking agreement prompt with two buttons, whose text links to the user agreement and
 * the privacy policy. The framework calls onCreateDialog first, which builds a dialog that cannot
 * be cancelled and has a transparent window. onCreateView then inflates the layout. Finally
 * onViewCreated makes the two bracketed titles tappable and coloured, and wires both buttons,
 * handing each listener this fragment plus an index that tells them apart. The fragment also
 * fetches the activity-scoped MainViewModel and offers two callback fields for outside code to
 * fill.
 */
package com.wangjie.qkjielv.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velvivel.ctl.common.viewmodel.MainViewModel;

import app.common.DeviceUtils;

import kotlin.jvm.internal.Intrinsics;

import agreement.BackKeyListener;
import agreement.ButtonClickListener;
import agreement.PolicySpan;

public final class AgreementConfirmDialog extends DialogFragment {

    public static final DeviceUtils companion = new DeviceUtils(17, 0);
    /**
     * Zero-argument Kotlin function values; this class stores them but never assigns or calls them
     * itself.
     */
    public Function0 primaryCallback;
    public Function0 secondaryCallback;
    /**
     * Stays null if the fragment had no activity when its view was created.
     */
    public MainViewModel mainViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A Kotlin-style null check that throws at once instead of failing later inside inflate.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(2131427403, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View contentView = view.findViewById(2131231448);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
        TextView tvContent = (TextView) contentView;
        // An opaque colour in #AARRGGBB form, used for both link titles.
        int argb = Color.parseColor("#FF8CD8B8");
        // Without this movement method the TextView ignores taps on clickable spans, so the titles
        // would not react.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannable = new SpannableStringBuilder("根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。");
        // str duplicates the builder's text, so indices found in str are valid span positions in
        // spannable, and the two literals must stay identical. For example, 《用户协议》 starts at index
        // 33 and is 6 chars long, giving the span 33 to 39, and 《隐私政策》 follows 和 and covers 40 to
        // 46.
        String str = "根据国家规定，需同意协议内容后，方可进入应用，您可以通过阅读完整版《用户协议》和《隐私政策》查看详细信息。\n如您同意，请点击\"同意\"开始接受我们的服务。";
        // indexOf returns -1 if a title is absent, and setSpan would then reject the range, so
        // both titles must stay in the text.
        int userAgreementEnd = StringsKt.indexOf(str, "《用户协议》", 0, false)
                + "《用户协议》".length();
        int privacyPolicyEnd = StringsKt.indexOf(str, "《隐私政策》", 0, false)
                + "《隐私政策》".length();
        int userAgreementStart = StringsKt.indexOf(str, "《用户协议》", 0, false);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text typed at either edge does not join
        // the span. Index 0 selects the user agreement and index 1 the privacy policy.
        spannable.setSpan(new PolicySpan(this, 0),
                StringsKt.indexOf(str, "《用户协议》", 0, false),
                userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new PolicySpan(this, 1),
                StringsKt.indexOf(str, "《隐私政策》", 0, false),
                privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour and style spans reuse the click spans' ranges, so each title is tappable,
        // tinted and of normal weight at once.
        spannable.setSpan(new ForegroundColorSpan(argb), userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(argb),
                StringsKt.indexOf(str, "《隐私政策》", 0, false),
                privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.NORMAL),
                StringsKt.indexOf(str, "《隐私政策》", 0, false),
                privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannable);
        // Both buttons share one listener class, and only the index 0 or 1 distinguishes them.
        view.findViewById(2131230849).setOnClickListener(new ButtonClickListener(this, 0));
        view.findViewById(2131230845).setOnClickListener(new ButtonClickListener(this, 1));
        // getActivity returns null when the fragment is detached, and the check avoids building a
        // provider with no owner.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoping to the activity gives the same MainViewModel instance that other fragments
            // of that activity receive.
            this.mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog style resource applies only when set before the dialog is built.
        setStyle(STYLE_NORMAL, 2131886373);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // getWindow may return null, hence the check.
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the default window background so only the inflated layout's own drawing
            // shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // With both flags off, neither the back press nor a tap outside dismisses the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Key events are also routed to a BackKeyListener constructed with index 0.
        dialog.setOnKeyListener(new BackKeyListener(0));
        return dialog;
    }
}
