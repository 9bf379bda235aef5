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

import com.wangjie.qkjielv.R;

/**
 * Typed handles to a recipe row: its name and its effect.
 */
public final class NewItemFoodListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sub;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, after both views have been found.
     */
    private NewItemFoodListBinding(@NonNull LinearLayout rootView, @NonNull TextView sub, @NonNull TextView title) {
        this.rootView = rootView;
        this.sub = sub;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewItemFoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach false and added afterwards, so bind gets the row's own
        // root rather than parent. A true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.new_item_food_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemFoodListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sub;
            TextView sub = ViewBindings.findChildViewById(rootView, id);
            if (sub == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the row's root is not a LinearLayout.
            return new NewItemFoodListBinding((LinearLayout) rootView, sub, title);
        }
        // sub is checked before title, so when both are missing, sub is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
