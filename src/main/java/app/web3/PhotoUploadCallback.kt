/*
 * Takes a photo upload result and casts it to UploadStatus, which throws for other types. It
 * builds a payload from the bridge's event id and either the attachment URL or a message-based
 * string. It then loads the resulting script call into the controller's WebView.
 */
package app.web3

import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper
import StringDecoder.StringDecoder

class PhotoUploadCallback(
    val jsBridge: ComInfoJsImp,
    val controller: WebViewController
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val list = p1 as UploadStatus
        val json = JsHelper.buildJsonPayload(
            jsBridge.eventId,
            StringDecoder.decode("uoPdhooltap"),
            list.attach?.url ?: (StringDecoder.decode("{\"mt\"\"\":0s\"sa\"g\"u ,ts:") + list.msg + StringDecoder.decode("\"}"))
        )
        controller.webView.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + json + ")")
    }
}
