package web

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The page client of a WebView ([kind] 1: the acupoint page, [owner] its activity; 2: the web tab,
 * [owner] its fragment): http and https links stay in the WebView; other schemes (tel:, app
 * links) go to the app that handles them, and are dropped when none does.
 */
class AppWebViewClient(val kind: Int, val owner: Any) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        // Lowercased because schemes compare case-insensitively; a URL without a scheme goes to
        // another app.
        val scheme = url.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            return false
        }
        openOutside(view, url)
        // true keeps the WebView from loading it.
        return true
    }

    private fun openOutside(view: WebView, url: Uri) {
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, url))
        } catch (e: Exception) {
            Log.w("AppWebViewClient", "no app opens $url", e)
        }
    }
}
