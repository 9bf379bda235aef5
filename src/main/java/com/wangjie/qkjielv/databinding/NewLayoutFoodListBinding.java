package com.wangjie.qkjielv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wangjie.qkjielv.R;

/**
 * Typed handles to the recipe list page: back, the search box and its clear button, the list, and the search results over it.
 */
public final class NewLayoutFoodListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clearImageView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final RecyclerView rvFoodList;

    @NonNull
    public final RecyclerView rvSearch;

    private NewLayoutFoodListBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearImageView, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull FrameLayout overlay, @NonNull RecyclerView rvFoodList, @NonNull RecyclerView rvSearch) {
        this.rootView = rootView;
        this.clearImageView = clearImageView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.overlay = overlay;
        this.rvFoodList = rvFoodList;
        this.rvSearch = rvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewLayoutFoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_layout_food_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewLayoutFoodListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clear_image_view;
            ImageView clearImageView = ViewBindings.findChildViewById(rootView, id);
            if (clearImageView == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.overlay;
            FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.rv_food_list;
            RecyclerView rvFoodList = ViewBindings.findChildViewById(rootView, id);
            if (rvFoodList == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            return new NewLayoutFoodListBinding((LinearLayout) rootView, clearImageView, etSearch, ivBack, overlay, rvFoodList, rvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
