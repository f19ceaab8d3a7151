package com.prirerex.lite.vibe.app.internal.activity.login

import KoV.aoG

fun LoadWebUrlContinuation(
    webInterface: ComInfoJsImp,
    url: String,
) {
    webInterface.web.loadUrl(aoG.WF("jpFC(tnlspaapbiivcatrlA:kccnnooau") + url + ")")
}
