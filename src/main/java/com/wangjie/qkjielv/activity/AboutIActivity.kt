/*
 * Shows an about screen with a back button and the app's version name, padding the header so it
 * sits below the status bar.
 */
package com.wangjie.qkjielv.activity

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.velvivel.ctl.app.BaseActivity
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityAboutUsBinding
import viewbinding.viewBinding

class AboutIActivity : BaseActivity(R.layout.activity_about_us) {
    val viewBinding: ActivityAboutUsBinding by viewBinding(ActivityAboutUsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Adds only top padding equal to the status-bar height, and consumes the insets so nothing
        // below is padded again.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.header) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            WindowInsetsCompat.CONSUMED
        }
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        val packageManager: PackageManager = application.packageManager
        // Flag 0 asks only for basic package info. For example, versionName "1.2.0" shows as
        // "版本V1.2.0", and a null versionName would show as the text null.
        val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
        viewBinding.tvVersion.text = "版本V" + packageInfo.versionName
    }
}
