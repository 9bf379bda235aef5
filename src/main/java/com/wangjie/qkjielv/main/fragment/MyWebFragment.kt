/*
 * Hosts a WebView that loads one fixed page. It pads its top dummy view by the system bar insets
 * and attaches client objects built once per fragment instance.
 */
package com.wangjie.qkjielv.main.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.wangjie.qkjielv.R
import com.wangjie.qkjielv.databinding.FragmentWebviewBinding
import viewbinding.viewBinding
import binding.BindingFactory
import web.AppWebChromeClient as MyWebChromeClient
import web.AppWebViewClient as MyWebViewClient

class MyWebFragment : Fragment(R.layout.fragment_webview) {

    private val viewBinding: FragmentWebviewBinding by viewBinding(BindingFactory(9))

    /**
     * Built when the fragment is constructed and reattached each time a new view is created.
     */
    private val webViewClient = MyWebViewClient(2, this)
    private val webChromeClient = MyWebChromeClient(2, this)


    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.viewTopDummy) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        viewBinding.webView.webChromeClient = webChromeClient
        viewBinding.webView.webViewClient = webViewClient
        viewBinding.webView.loadUrl("https://app.example/cms/pages/index2/index")
        // Enables JavaScript, lets scripts open windows without a user gesture, and turns on DOM
        // storage for the page.
        viewBinding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }
    }

}
