package mime

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Stand-in for the web-page monitoring SDK's entry point that BridgeWebView attaches to each web
 * view (bind with the view's own client, prepare before each load). This build has no monitor, so
 * both leave the web view as it is; the client wrapper ([MimeWebViewClient]) forwards everything.
 */
object ChatViewModel {
    fun bind(webView: WebView, client: WebViewClient) {}

    fun prepare(webView: WebView) {}
}
