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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.wangjie.qkjielv.R;

/**
 * Typed handles to dialog_info, the bottom picker of the profile page (age, height, weight, blood
 * type): cancel, the title, the wheel and confirm for the picked value.
 */
public final class DialogInfoBinding implements ViewBinding {
    /**
     * Public, so callers can reach the root as a LinearLayout without a cast.
     */
    @NonNull
    public final LinearLayout rootView;

    /** dialog_info_cancel: closes the picker without a change. */
    @NonNull
    public final TextView cancelButton;

    /** dialog_info_title: what is being picked. */
    @NonNull
    public final TextView titleText;

    /** dialog_info_wheel: the values. */
    @NonNull
    public final WheelView wheelView;

    /** dialog_info_confirm: keeps the value the wheel shows. */
    @NonNull
    public final TextView confirmButton;

    /**
     * Public and unchecked: unlike bind(), a caller can pass views that are not from dialog_info.
     */
    public DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
            @NonNull TextView titleText, @NonNull WheelView wheelView, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.wheelView = wheelView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false: parent only supplies the layout params, and the view
        // is added below when asked.
        View root = inflater.inflate(R.layout.dialog_info, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups search only inside root, so binding after addView finds the same views as
        // binding before it.
        return bind(root);
    }

    @NonNull
    public static DialogInfoBinding bind(@NonNull View rootView) {
        // The id of the lookup in progress, used to name a missing view.
        int id;
        missingId: {
            id = R.id.dialog_info_cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.dialog_info_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.dialog_info_wheel;
            WheelView wheel = ViewBindings.findChildViewById(rootView, id);
            if (wheel == null) {
                break missingId;
            }

            id = R.id.dialog_info_confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            // The root must be a LinearLayout. A wheel under dialog_info_wheel of another class
            // fails earlier with ClassCastException.
            return new DialogInfoBinding((LinearLayout) rootView, cancel, title, wheel, confirm);
        }
        // Only the first absent view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
