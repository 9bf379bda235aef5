package com.wangjie.qkjielv.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.wangjie.qkjielv.R;

/**
 * Typed handles to activity_xuewei_webview, an acupoint's page in a WebView.
 */
public final class ActivityXueweiWebviewBinding implements ViewBinding {
    /**
     * Kept private; main is the same FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /** back: the back arrow. */
    @NonNull
    public final ImageView btnBack;

    /** progress_bar: page loading progress. */
    @NonNull
    public final RoundCornerProgressBar progressBar;

    /** title_bar: the top bar. */
    @NonNull
    public final AppBarLayout titleBar;

    /** webview_title: the page title. */
    @NonNull
    public final TextView tvTitle;

    /** webview: the page. */
    @NonNull
    public final WebView webview;

    /** The root, which the screen pads by the system bars. */
    @NonNull
    public final FrameLayout main;

    public ActivityXueweiWebviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
            @NonNull RoundCornerProgressBar progressBar, @NonNull AppBarLayout titleBar,
            @NonNull TextView tvTitle, @NonNull WebView webview) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.webview = webview;
        // main is always the root, so padding it pads getRoot() as well.
        this.main = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated activity_xuewei_webview. Every view below is required, the ones not kept included; the
     * first one missing is named in the NullPointerException.
     */
    @NonNull
    public static ActivityXueweiWebviewBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so the code after the block can name what was missing.
        int id;
        missingId: {
            id = R.id.back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // webview_layout is required but not kept: bind() throws without it even though no
            // field refers to it.
            id = R.id.webview_layout;
            LinearLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (webviewLayout == null) {
                break missingId;
            }

            // progress_bar must be a RoundCornerProgressBar; a plain ProgressBar under this id
            // throws ClassCastException here.
            id = R.id.progress_bar;
            RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            AppBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.webview_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root must be a FrameLayout; bind() does not check the type before casting.
            return new ActivityXueweiWebviewBinding((FrameLayout) rootView, btnBack, progressBar, titleBar,
                    tvTitle, webview);
        }
        // Only reached through break, naming the first lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
