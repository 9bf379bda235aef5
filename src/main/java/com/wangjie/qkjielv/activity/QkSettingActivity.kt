/*
 * Shows a settings screen with the cache size. Both the back button and taps on the cache size go
 * to SettingAction, with codes 0 and 1 telling the two uses apart.
 */
package com.wangjie.qkjielv.activity

import action.SettingAction
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.velvivel.ctl.app.BaseActivity
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivitySettingBinding
import app.common.DeviceUtils
import viewbinding.viewBinding

class QkSettingActivity : BaseActivity(R.layout.activity_setting) {
    val viewBinding: ActivitySettingBinding by viewBinding(ActivitySettingBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the header top by the status-bar height and consumes the insets.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.header) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            WindowInsetsCompat.CONSUMED
        }
        viewBinding.ivBack.setOnClickListener(SettingAction(this, 0))
        // getCacheSize yields a string with "MB" added to it, so "3.5" shows as "3.5MB".
        viewBinding.tvCacheSize.text = DeviceUtils.getCacheSize(this) + "MB"
        viewBinding.tvCacheSize.setOnClickListener(SettingAction(this, 1))
    }
}
