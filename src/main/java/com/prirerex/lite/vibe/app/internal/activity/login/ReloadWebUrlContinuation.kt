package com.prirerex.lite.vibe.app.internal.activity.login

import KoV.aoG

fun ReloadWebUrlContinuation(
    web: ComInfoJsImp,
    url: String,
) {
    web.web.loadUrl(aoG.WF("jpFC(tnlspaapbiivcatrlA:kccnnooau") + url + ")")
}
