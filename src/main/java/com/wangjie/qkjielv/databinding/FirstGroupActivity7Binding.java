package com.wangjie.qkjielv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns null, so it cannot be used as a content view.
 */
public final class FirstGroupActivity7Binding implements ViewBinding {
    // This binding holds no views, so there is no root to return.
    @Override
    public final View getRoot() {
        return null;
    }

}
