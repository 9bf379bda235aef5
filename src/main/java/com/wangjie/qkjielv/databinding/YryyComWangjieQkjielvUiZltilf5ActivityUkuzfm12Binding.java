/*
 * A ViewBinding whose getRoot returns null; it holds no inflated views or fields.
 */
package com.wangjie.qkjielv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class YryyComWangjieQkjielvUiZltilf5ActivityUkuzfm12Binding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
