package com.wangjie.qkjielv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns null, so callers must not attach or measure its result.
 */
public final class DialogAgreementConfirmBinding implements ViewBinding {
    // This binding holds no views, so there is no root to return.
    @Override
    public final View getRoot() {
        return null;
    }

}
