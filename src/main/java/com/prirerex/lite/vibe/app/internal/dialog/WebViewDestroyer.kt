/*
 * Destroys the holder's WebView, then clears jsImp and the WebView reference. An exception from
 * destroy skips both clears and is only logged at debug level.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.util.Log

class WebViewDestroyer(
    private val webViewHolder: WebDialogHolder,
) : () -> Unit {
    override fun invoke() {
        try {
            webViewHolder.webView?.destroy()
            webViewHolder.jsImp = null
            webViewHolder.webView = null
        } catch (e: Exception) {
            Log.d(
                StringDecoder.StringDecoder.decode("HelraegeSaiDofWnlbc"),
                StringDecoder.StringDecoder.decode("rsaervfj t om neciee") + e
            )
        }
    }
}
