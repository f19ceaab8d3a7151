package com.prirerex.lite.vibe.app.lib_commons.web;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block a page's data request runs in: it posts the page's request JSON through
 * postJsDataRequest and yields the response body, or null when the request failed. Callers hand it
 * to withContext, which supplies the scope and the continuation.
 */
public final class JsRequestTask implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    private final String dataJson;

    public JsRequestTask(String dataJson, Continuation<?> completion) {
        this.dataJson = dataJson;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        return PostJsDataRequestKt.postJsDataRequest(this.dataJson, continuation);
    }
}
