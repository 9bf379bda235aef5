package com.wangjie.qkjielv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns null; callers must not pass it to setContentView.
 */
public final class FirstGroupActivity12Binding implements ViewBinding {
    // This binding holds no views, so there is no root to return.
    @Override
    public final View getRoot() {
        return null;
    }

}
