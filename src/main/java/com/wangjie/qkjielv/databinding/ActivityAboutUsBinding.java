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
 * Typed handles to the about page: the header, its back button and the version text.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvVersion;

    public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header, @NonNull ImageView ivBack, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.header = header;
        this.ivBack = ivBack;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Requires header, iv_back and tv_version, looked up in that order; the first one missing is
     * named in a NullPointerException. A root that is not a LinearLayout fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the id of the missing view.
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

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivityAboutUsBinding((LinearLayout) rootView, header, ivBack, tvVersion);
        }
        // getResourceName gives package:type/entry, such as "...:id/tv_version".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
