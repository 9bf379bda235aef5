package com.wangjie.qkjielv.main.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.velvivel.ctl.databinding.ActivityCommonWebviewBinding
import com.wangjie.qkjielv.R
import config.AppConfig

/**
 * The health service page of the mine tab (AppConfig.threeWebUrl) in a WebView. With the extra
 * [EXTRA_USER_ID] the page is asked for that user (query parameter uid).
 */
class ThreeWebActivity2 : AppCompatActivity(R.layout.activity_common_webview) {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCommonWebviewBinding.bind(findViewById(R.id.main))
        binding.tvTitle.setText(R.string.three_web_title)
        binding.ivBack.setOnClickListener { finish() }
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.loadUrl(pageUrl(intent.getStringExtra(EXTRA_USER_ID)))
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"

        /** The page's address, for the given user when userId is not empty. */
        fun pageUrl(userId: String?): String {
            if (userId.isNullOrEmpty()) return AppConfig.threeWebUrl
            return Uri.parse(AppConfig.threeWebUrl).buildUpon().appendQueryParameter("uid", userId).build().toString()
        }
    }
}
