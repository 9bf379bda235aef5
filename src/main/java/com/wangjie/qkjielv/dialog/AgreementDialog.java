/*
 * Shows a consent dialog that cannot be cancelled, with body text that names the app, two
 * highlighted tappable document titles, and refuse and agree buttons. Android calls onCreateDialog
 * to set up the window, then onCreateView to inflate the layout, then onViewCreated to fill in the
 * text, attach the spans and click handlers, and fetch the activity-scoped MainViewModel. Taps go
 * to PolicySpan and ButtonClickListener, each given this fragment and an index, so those classes
 * decide what each tap does.
 */
package com.wangjie.qkjielv.dialog;

import kotlin.jvm.internal.Intrinsics;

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
import com.wangjie.qkjielv.R;

import app.common.DeviceUtils;

import agreement.ButtonClickListener;
import agreement.PolicySpan;
import agreement.BackKeyListener;

public final class AgreementDialog extends DialogFragment {

    /**
     * Assigned in onViewCreated only while the fragment has an activity, so it stays null until
     * then.
     */
    public MainViewModel mainViewModel;
    public Function0 agreeListener;
    public Function0 refuseListener;
    public static final DeviceUtils Companion = new DeviceUtils(18, 0);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The body is a fixed prefix, then the app name from resources, then fixed text. The span
        // offsets below are found by searching this final string, so they adjust to the app name's
        // length.
        String str = "\u6b22\u8fce\u6765\u5230" + requireContext().getString(R.string.app_name) + "\uff01 \n\u4e3a\u4e86\u66f4\u597d\u5730\u4fdd\u62a4\u60a8\u7684\u6743\u76ca\uff0c\u5728\u6b64\u4e3a\u60a8\u4ecb\u7ecd\u5728\u670d\u52a1\u7684\u8fc7\u7a0b\u4e2d\u6211\u4eec\u5c06\u5982\u4f55\u89c4\u8303\u5b89\u5168\u5730\u6536\u96c6\u3001\u5b58\u50a8\u3001\u4fdd\u62a4\u3001\u4f7f\u7528\u53ca\u5bf9\u5916\u63d0\u4f9b\u60a8\u7684\u4fe1\u606f\uff0c\u8bf7\u60a8\u5145\u5206\u4e86\u89e3\uff1a\n\u8bf7\u60a8\u5728\u4f7f\u7528\u6211\u4eec\u7684\u670d\u52a1\u524d\u4ed4\u7ec6\u9605\u8bfb\u300a\u7528\u6237\u534f\u8bae\u300b\u53ca\u300a\u9690\u79c1\u653f\u7b56\u300b\u3002\u8bf7\u60a8\u77e5\u6089\uff0c\u60a8\u540c\u610f\u9690\u79c1\u653f\u7b56\u4ec5\u4ee3\u8868\u60a8\u5df2\u4e86\u89e3\u5e94\u7528\u63d0\u4f9b\u7684\u529f\u80fd\uff0c\u4ee5\u53ca\u529f\u80fd\u8fd0\u884c\u6240\u9700\u7684\u5fc5\u8981\u4e2a\u4eba\u4fe1\u606f\uff0c\u5e76\u4e0d\u4ee3\u8868\u60a8\u5df2\u540c\u610f\u6211\u4eec\u53ef\u4ee5\u6536\u96c6\u975e\u5fc5\u8981\u4e2a\u4eba\u4fe1\u606f\uff0c\u975e\u5fc5\u8981\u4e2a\u4eba\u4fe1\u606f\u4f1a\u6839\u636e\u60a8\u4f7f\u7528\u8fc7\u7a0b\u4e2d\u7684\u6388\u6743\u60c5\u51b5\u5355\u72ec\u5f81\u6c42\u60a8\u7684\u540c\u610f\u3002\n\u76f8\u5e94\u8bbe\u5907\u6743\u9650\u5e76\u4e0d\u4f1a\u9ed8\u8ba4\u5f00\u542f\uff0c\u5f53\u6d89\u53ca\u91cd\u8981\u6216\u654f\u611f\u7684\u8bbe\u5907\u6743\u9650\u65f6\uff0c\u6211\u4eec\u4f1a\u5728\u60a8\u4f7f\u7528\u5230\u76f8\u5e94\u4e1a\u52a1\u529f\u80fd\u65f6\uff0c\u53e6\u884c\u5f39\u7a97\u518d\u6b21\u5f81\u5f97\u60a8\u7684\u540c\u610f\u540e\u5f00\u542f\uff1b\u6743\u9650\u5f00\u542f\u540e\uff0c\u60a8\u8fd8\u53ef\u4ee5\u968f\u65f6\u901a\u8fc7\u8bbe\u5907\u8bbe\u7f6e\u5173\u95ed\u6743\u9650\uff1b\u4f60\u4e0d\u540c\u610f\u5f00\u542f\u6743\u9650\uff0c\u5c06\u4e0d\u4f1a\u5f71\u54cd\u5176\u4ed6\u975e\u76f8\u5173\u4e1a\u52a1\u529f\u80fd\u7684\u6b63\u5e38\u4f7f\u7528\u3002\u9488\u5bf9\u4e2a\u4eba\u654f\u611f\u4fe1\u606f\uff0c\u6211\u4eec\u4f1a\u5355\u72ec\u5f81\u5f97\u60a8\u7684\u540c\u610f\u540e\u8fdb\u884c\u5904\u7406\u3002";

        View contentView = view.findViewById(R.id.content_text);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
        TextView textView = (TextView) contentView;
        // The eight hex digits are ARGB, so the leading FF makes the link colour fully opaque.
        int linkColor = Color.parseColor("#FF8CD8B8");
        // LinkMovementMethod routes touches on the text to clickable spans. Without it, taps on
        // the titles would reach no span.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        Intrinsics.checkNotNull(str);
        // Make the two bracketed document titles clickable and highlighted
        int userAgreementEnd = StringsKt.indexOf(str, "《用户协议》", 0, false) + 6;
        int privacyPolicyEnd = StringsKt.indexOf(str, "《隐私政策》", 0, false) + 6;
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not absorbed
        // into a span. PolicySpan index 0 goes with the first title and 1 with the second.
        spannableStringBuilder.setSpan(new PolicySpan(this, 0), StringsKt.indexOf(str, "《用户协议》", 0, false), userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new PolicySpan(this, 1), StringsKt.indexOf(str, "《隐私政策》", 0, false), privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(linkColor), StringsKt.indexOf(str, "《用户协议》", 0, false), userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(linkColor), StringsKt.indexOf(str, "《隐私政策》", 0, false), privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Typeface.NORMAL keeps the highlighted titles at regular weight.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), StringsKt.indexOf(str, "《用户协议》", 0, false), userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), StringsKt.indexOf(str, "《隐私政策》", 0, false), privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

        // The shared listener class tells the buttons apart by index: 0 is refuse and 1 is agree.
        view.findViewById(R.id.btn_refuse).setOnClickListener(new ButtonClickListener(this, 0));
        view.findViewById(R.id.btn_agree).setOnClickListener(new ButtonClickListener(this, 1));

        // A provider scoped to the activity returns the same MainViewModel instance that the host
        // activity and its other fragments get, so the dialog can share state with them.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)  {

        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        
        // A transparent window background lets the inflated layout's own background and shape show
        // without the default dialog frame behind it.
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Turning off both back-press cancel and outside-touch cancel means the dialog can only be
        // left through its buttons or whatever the key listener does.
        onCreateDialog.setCancelable(false);
        onCreateDialog.setCanceledOnTouchOutside(false);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
        onCreateDialog.setOnKeyListener(new BackKeyListener(1));

        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because DialogFragment adds the returned view to the dialog
        // itself. Attaching it here too would give the view a parent twice.
        return inflater.inflate(R.layout.dialog_agreement, container, false);
    }
}
