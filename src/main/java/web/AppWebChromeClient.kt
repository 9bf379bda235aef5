package web

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The chrome client of a WebView ([kind] 1: the acupoint page, [owner] its activity; 2: the web
 * tab, [owner] its fragment): keeps the loading progress and the page title.
 */
class AppWebChromeClient(val kind: Int, val owner: Any) : WebChromeClient() {
    var progress = 0
        private set
    var title: String? = null
        private set

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress runs from 0 to 100, and the last value stays after loading ends.
        progress = newProgress
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        // Replaced by each page's title, including null.
        this.title = title
    }
}
