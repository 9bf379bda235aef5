package support

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The web tab's page client ([kind] 2, [owner] the fragment): http and https links stay in the
 * WebView; other schemes (tel:, mailto:, app links) go to the app that handles them.
 */
class MyWebViewClient(val kind: Int, val owner: Fragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        val scheme = url.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            return false
        }
        openOutside(url)
        return true
    }

    private fun openOutside(url: Uri) {
        try {
            owner.startActivity(Intent(Intent.ACTION_VIEW, url))
        } catch (e: Exception) {
            Log.w("MyWebViewClient", "no app opens $url", e)
        }
    }
}
