/*
 * A bound method reference on H5GameView that takes a WebView and a URL string. Invoking it does
 * nothing and returns false for every argument, null ones included.
 */
package app.game.bridge

import android.webkit.WebView

import StringDecoder.StringDecoder as StringDecoder2

import com.prirerex.lib.game.engine.web.H5GameView

import app.game.bridge.BoundMethodReference as sA

class UrlLoadHandler(receiver: Any?) : sA(
    2, receiver, H5GameView::class.java,
    StringDecoder2.decode("lrUlaniogd"), StringDecoder2.decode("lroie/raLwbvtdnk;gZatjig/wSUba)iL;dlneg/nWiarl/nodiV(ae"), 0
), (WebView?, String?) -> Boolean {
    override fun invoke(p1: WebView?, p2: String?): Boolean {
        return false
    }
}
