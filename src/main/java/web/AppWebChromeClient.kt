package web

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The chrome client of an activity's WebView ([kind] 1: the acupoint page, [owner] its activity):
 * keeps the loading progress and the page title.
 */
class AppWebChromeClient(val kind: Int, val owner: Activity) : WebChromeClient() {
    var progress = 0
        private set
    var title: String? = null
        private set

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progress = newProgress
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        this.title = title
    }
}
