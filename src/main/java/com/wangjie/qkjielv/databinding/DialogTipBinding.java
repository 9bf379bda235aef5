package com.wangjie.qkjielv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns null, so it cannot serve as a dialog's content view.
 */
public final class DialogTipBinding implements ViewBinding {
    // This binding holds no views, so there is no root to return.
    @Override
    public final View getRoot() {
        return null;
    }

}
