/*
 * Shows a web page in a WebView under a title bar, taking the address, the bar text and whether to
 * follow the page's own title from intent extras. onCreate reads the extras, attaches both clients
 * and then loads the URL. When the page reports a title and showWebTitle is set, the chrome client
 * writes it into the bar. The chrome client writes through the nullable binding field, which
 * onDestroy clears so later title callbacks change nothing.
 */
package com.velvivel.ctl.common.ui

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.velvivel.ctl.R
import com.velvivel.ctl.databinding.ActivityCommonWebviewBinding
import viewbinding.viewBinding

open class CommonWebViewActivity : AppCompatActivity(R.layout.activity_common_webview) {
    private var binding: ActivityCommonWebviewBinding? = null

    val viewBinding: ActivityCommonWebviewBinding by viewBinding(ActivityCommonWebviewBinding::bind)

    private var url = ""
    private var title = ""
    private val webViewClient = object : WebViewClient() {}
    private var showWebTitle: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Only left and right system-bar padding goes on the root view, and the insets are
        // consumed so child views are not padded again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, right = systemBars.right)
            WindowInsetsCompat.CONSUMED
        }
        binding = viewBinding
        // The default of false keeps the passed-in title fixed for the whole visit.
        showWebTitle = intent.getBooleanExtra("showWebTitle", false)
        // Missing extras fall back to an empty string instead of null.
        title = intent.getStringExtra("title") ?: ""
        url = intent.getStringExtra("url") ?: ""
        viewBinding.tvTitle.text = title
        viewBinding.webView.webChromeClient = webChromeClient
        viewBinding.webView.webViewClient = webViewClient
        viewBinding.webView.loadUrl(url)
        val settings = viewBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * This property is initialised when the activity is constructed, so it already exists when
     * onCreate assigns it.
     */
    private val webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // For example, with showWebTitle true and a page titled "News", the bar changes from
            // the passed-in title to "News".
            if (showWebTitle && title != null) {
                binding?.tvTitle?.text = title
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
