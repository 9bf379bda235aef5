/*
 * Shows a single web page in a WebView, with the URL and a display name taken from the launching
 * intent. The settings and both clients are applied before the extras are read, so they are in
 * place even when an extra is missing and nothing loads.
 */
package com.wangjie.qkjielv.activity.health

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.ActivityXueweiWebviewBinding
import viewbinding.viewBinding
import web.AppWebChromeClient
import web.AppWebViewClient

class XueWeiDetailActivity : AppCompatActivity(R.layout.activity_xuewei_webview) {

    private val viewBinding by viewBinding(ActivityXueweiWebviewBinding::bind)
    /**
     * Both clients are built when the activity is constructed, with this activity as an argument,
     * before onCreate runs.
     */
    private val webViewClient = AppWebViewClient(1, this)
    private val webChromeClient = AppWebChromeClient(1, this)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // 返回按钮点击事件
        viewBinding.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // 获取并配置 WebView
        val webSettings = viewBinding.webview.getSettings()
        webSettings.javaScriptEnabled = true // 启用 JavaScript
        webSettings.domStorageEnabled = true // 启用 DOM 存储
        webSettings.javaScriptCanOpenWindowsAutomatically = true // 允许 JS 打开窗口
        webSettings.useWideViewPort = true // 启用宽视口
        webSettings.loadWithOverviewMode = true // 自适应屏幕
        // 设置 WebChromeClient 和 WebViewClient
		viewBinding.webview.setWebChromeClient(webChromeClient)
        viewBinding.webview.setWebViewClient(webViewClient)

        // If url or name is missing, the method returns early: the title stays as it is and no
        // page is loaded.
        val url = intent.getStringExtra("url") ?: return
        val name = intent.getStringExtra("name") ?: return
        // The name is appended to the title text already in the layout, so a title T and name N
        // become "T-N".
        viewBinding.tvTitle.setText("${viewBinding.tvTitle.getText()}-$name")

        viewBinding.webview.loadUrl(url)
    }

}
