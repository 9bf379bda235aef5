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
 * type): b cancels, c is the title, d the wheel and e confirms the picked value.
 */
public final class DialogInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout a;

    /** dialog_info_cancel: closes the picker without a change. */
    @NonNull
    public final TextView b;

    /** dialog_info_title: what is being picked. */
    @NonNull
    public final TextView c;

    /** dialog_info_wheel: the values. */
    @NonNull
    public final WheelView d;

    /** dialog_info_confirm: keeps the value the wheel shows. */
    @NonNull
    public final TextView e;

    public DialogInfoBinding(@NonNull LinearLayout a, @NonNull TextView b, @NonNull TextView c,
            @NonNull WheelView d, @NonNull TextView e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return a;
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInfoBinding bind(@NonNull View rootView) {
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

            return new DialogInfoBinding((LinearLayout) rootView, cancel, title, wheel, confirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
