package com.wangjie.qkjielv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wangjie.qkjielv.R;

/**
 * Typed handles to a recipe's page: back, the name, its effect, the ingredients and the method.
 */
public final class NewLayoutFoodDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnText;

    @NonNull
    public final TextView btnTitle;

    @NonNull
    public final TextView tvMaterial;

    @NonNull
    public final TextView tvMethod;

    private NewLayoutFoodDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnText, @NonNull TextView btnTitle, @NonNull TextView tvMaterial, @NonNull TextView tvMethod) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnText = btnText;
        this.btnTitle = btnTitle;
        this.tvMaterial = tvMaterial;
        this.tvMethod = tvMethod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewLayoutFoodDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_layout_food_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewLayoutFoodDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_text;
            TextView btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.btn_title;
            TextView btnTitle = ViewBindings.findChildViewById(rootView, id);
            if (btnTitle == null) {
                break missingId;
            }

            id = R.id.tv_material;
            TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterial == null) {
                break missingId;
            }

            id = R.id.tv_method;
            TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvMethod == null) {
                break missingId;
            }

            return new NewLayoutFoodDetailsBinding((LinearLayout) rootView, btnBack, btnText, btnTitle, tvMaterial, tvMethod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
