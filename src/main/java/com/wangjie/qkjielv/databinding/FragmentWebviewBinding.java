package com.wangjie.qkjielv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wangjie.qkjielv.R;

/**
 * Typed handles to the web tab: the status-bar spacer and the WebView.
 */
public final class FragmentWebviewBinding implements ViewBinding {
    /**
     * Kept private; getRoot() returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under view_top_dummy passes bind().
     */
    @NonNull
    public final View viewTopDummy;

    @NonNull
    public final WebView webView;

    /**
     * Private: instances come only from bind() or inflate(), which require both views.
     */
    private FragmentWebviewBinding(@NonNull LinearLayout rootView, @NonNull View viewTopDummy, @NonNull WebView webView) {
        this.rootView = rootView;
        this.viewTopDummy = viewTopDummy;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false here; the view is added by hand below when attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        // A true attachToParent with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be named.
        int id;
        missingId: {
            id = R.id.view_top_dummy;
            View viewTopDummy = ViewBindings.findChildViewById(rootView, id);
            if (viewTopDummy == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentWebviewBinding((LinearLayout) rootView, viewTopDummy, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
