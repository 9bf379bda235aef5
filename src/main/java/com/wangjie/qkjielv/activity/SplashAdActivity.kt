/*
 * Runs the first screen. Unless agreement is still needed, it loads a "splashPage" ad. On the
 * first launch it shows an agreement dialog whose exit and agree buttons lead to SplashAction
 * codes 0 and 3. On later launches it shows a splash ad with a six-second timeout that ends in
 * SplashAction code 4. The layout is set by setContentView rather than through the constructor.
 */
package com.wangjie.qkjielv.activity

import app.onboarding.SplashAction
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import com.velvivel.ctl.app.BaseActivity
import com.velvivel.ctl.common.viewmodel.MainViewModel
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.dialog.AgreementDialog
import helper.EdgeToEdgeHelper
import prefs.sp
import app.coroutines2.AppUtils

class SplashAdActivity : BaseActivity(initialMode) {
    lateinit var mainViewModel: MainViewModel
    /**
     * 6000 ms gives the splash ad six seconds before the timeout path runs.
     */
    private val timeoutMillis = 6000L

    companion object {
        const val initialMode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_splash_ad)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        
        if (!AppUtils.needsAgreement()) {
            mainViewModel.loadBottomAd(this, "splashPage")
        }

        val pref = sp
        // With no stored value the default is false, so a fresh install always shows the dialog.
        val isShowAgreementInited = pref.getBoolean("show_agreement", false)
        if (!isShowAgreementInited) {
            if (!AppUtils.needsAgreement()) {
                // In this branch a second ad load, tagged "showAgreement", follows the
                // "splashPage" one during the same onCreate.
                mainViewModel.loadBottomAd(this, "showAgreement")
            }
            val onAgree = SplashAction(this, 3)
            val onExit = SplashAction(this, 0)
            AgreementDialog.Companion.show(supportFragmentManager, onExit, onAgree)
        } else {
            showSplashAd()
        }
    }

    fun showSplashAd() {
        // The container is looked up after setContentView, so it must be present in
        // activity_splash_ad.
        val adContainer = findViewById<ViewGroup>(R.id.splash_container)
        val onAdDismiss = SplashAction(this, 4)
        EdgeToEdgeHelper.showWithTimeout(timeoutMillis, adContainer, onAdDismiss)
    }
}
