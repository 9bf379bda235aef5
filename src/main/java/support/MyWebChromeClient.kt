package support

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * The web tab's chrome client ([kind] 2, [owner] the fragment): keeps the loading progress and
 * the page title for the fragment.
 */
class MyWebChromeClient(val kind: Int, val owner: Fragment) : WebChromeClient() {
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
