/*
 * Loads a decoded prefix, the url and a closing parenthesis into the web view.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import StringDecoder.StringDecoder

fun ReloadWebUrlContinuation(
    web: ComInfoJsImp,
    url: String,
) {
    web.web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + url + ")")
}
