package com.wangjie.qkjielv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns null, so it cannot be used as an item view.
 */
public final class ItemDdjBinding implements ViewBinding {
    // This binding holds no views, so there is no root to return.
    @Override
    public final View getRoot() {
        return null;
    }

}
