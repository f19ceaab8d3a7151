/*
 * Builds the game's web view on an OfflineWebView, with an OfflineWebViewClient that wraps a
 * client reporting load results to the host H5GameView's errorListener. The inner client tracks,
 * for each page load, whether any error arrived. A finished page is reported as a success only
 * when no error did.
 */
package com.prirerex.lib.game.engine.web

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.prirerex.lib.js_bridge.web.BridgeWebView
import com.prirerex.lib.offline_webview.web.OfflineWebView
import StringDecoder.StringDecoder as StringDecoder2
import app.callback6.OfflineWebViewClient

class GameWebView(private val host: H5GameView, context: Context) : BridgeWebView(context) {

    override fun getRealWebViewClient(): WebViewClient {
        // Each call creates a new pair of clients, so the success flag is not shared between
        // calls.
        return OfflineWebViewClient(ErrorReportingWebViewClient(host))
    }

    override fun createWebView(context: Context, attrs: AttributeSet?): WebView {
        return OfflineWebView(context, attrs)
    }

    class ErrorReportingWebViewClient(private val view: H5GameView) : WebViewClient() {
        /**
         * Any error sets this to false; it is set back to true when the next page load starts.
         */
        private var loadSucceeded = true

        override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
            loadSucceeded = true
            super.onPageStarted(webView, url, favicon)
        }
        /**
         * Reports code 200 only if no error arrived since the last onPageStarted. For example,
         * start, then error, then finish reports just the error.
         */
        override fun onPageFinished(webView: WebView, url: String) {
            if (loadSucceeded) {
                view.errorListener?.let{it(200, StringDecoder2.decode("nCNL:EEeST:IDSOEA_tNTCUDRDEES_"))}
            }
            super.onPageFinished(webView, url)
        }

        override fun onReceivedError(
            webView: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // Passes on the WebView's own error code and description, then marks the load failed.
            view.errorListener?.let { it(errorCode, description) }
            loadSucceeded = false
            super.onReceivedError(webView, errorCode, description, failingUrl)
        }

        override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError?) {
            // With a null sslError nothing is reported, but the load is still marked failed. The
            // super call then applies WebViewClient's default, which cancels the request.
            sslError?.let {
                view.errorListener?.let {
                        it(sslError.primaryError, StringDecoder2.decode("n_TOR_eTERSELNREE::INRRRtS"))
                }
            }
            loadSucceeded = false
            super.onReceivedSslError(webView, sslErrorHandler, sslError)
        }
    }
}
