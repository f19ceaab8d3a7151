/*
 * Loads a decoded prefix, then the url, then a closing parenthesis into the web view.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import StringDecoder.StringDecoder

fun LoadWebUrlContinuation(
    webInterface: ComInfoJsImp,
    url: String,
) {
    webInterface.web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + url + ")")
}
