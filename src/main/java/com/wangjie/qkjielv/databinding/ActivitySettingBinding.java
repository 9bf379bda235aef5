package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wangjie.qkjielv.R;

/**
 * Typed handles to the settings page: the header, its back button and the cache size row.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Public, unlike the other bindings, so callers can reach the LinearLayout type directly.
     * getRoot() returns it only as a View.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCacheSize;

    /**
     * The caller passes views already found; this constructor does no lookups or null checks.
     */
    public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header, @NonNull ImageView ivBack, @NonNull TextView tvCacheSize) {
        this.rootView = rootView;
        this.header = header;
        this.ivBack = ivBack;
        this.tvCacheSize = tvCacheSize;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first missing view, checked
        // in the order header, iv_back, tv_cache_size.
        missingId: {
            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_cache_size;
            TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheSize == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivitySettingBinding((LinearLayout) rootView, header, ivBack, tvCacheSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
