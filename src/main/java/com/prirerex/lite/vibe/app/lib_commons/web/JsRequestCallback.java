/*
 * Completes a suspended coroutine with the result of an OkHttp call made for a JavaScript bridge
 * request. Both outcomes resume the continuation with a payload from JsHelper.buildJsonPayload,
 * carrying the request's event id and name. A network failure passes null for the body; a response
 * passes the body text. A failed call therefore still resumes the caller rather than leaving it
 * suspended.
 */
package com.prirerex.lite.vibe.app.lib_commons.web;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CancellableContinuation;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.core4.Logger;

public final class JsRequestCallback implements Callback {
   /**
    * Resumed once per call, by whichever of onFailure or onResponse OkHttp invokes.
    */
   public final CancellableContinuation<String> continuation;
   public final String requestId;
   public final JsHelper.JsRequest request;

   public JsRequestCallback(String requestId, CancellableContinuation<String> continuation, JsHelper.JsRequest request) {
      this.requestId = requestId;
      this.continuation = continuation;
      this.request = request;
   }

   @Override
   public final void onFailure(Call call, IOException e) {
      Logger.ErrorLogger.d(StringDecoder.decode("JseepHrl"), StringDecoder.decode("stage2 ") + this.requestId + StringDecoder.decode("  ") + e.getMessage());
      OkHttpClient httpClient = JsHelper.httpClient;
      JsHelper.JsRequest request = this.request;
      String name = request.getName();
      // Passes null in place of a body, as it does for a response that has none.
      String payload = JsHelper.buildJsonPayload(request.getEventId(), name, null);
      this.continuation.resumeWith(payload);
   }

   @Override
   public final void onResponse(Call call, Response response) throws IOException {
      Logger.ErrorLogger.d(StringDecoder.decode("JseepHrl"), StringDecoder.decode("saet3g"));
      OkHttpClient httpClient = JsHelper.httpClient;
      JsHelper.JsRequest request = this.request;
      String name = request.getName();
      int eventId = request.getEventId();
      ResponseBody body = response.body();
      // body.string() reads the whole body into memory and may throw IOException, which leaves
      // onResponse before the continuation is resumed.
      String payload = JsHelper.buildJsonPayload(eventId, name, body != null ? body.string() : null);
      this.continuation.resumeWith(payload);
   }
}
