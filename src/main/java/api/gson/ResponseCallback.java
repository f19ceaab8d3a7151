/*
 * Bridges Retrofit's callback to a suspended coroutine. onResponse resumes with the ApiResponse
 * data when both the HTTP status and the body report success, and with a NetException failure
 * otherwise. onFailure resumes with the transport error. FlowFetchOperation waits on this
 * continuation and rethrows any failure it receives.
 */
package api.gson;

import retrofit2.Callback;

import StringDecoder.StringDecoder;

import api.ApiResponse;

import com.prirerex.lib.frame.network.model.NetException;

import okhttp3.Response;

public final class ResponseCallback implements Callback<ApiResponse<Object>> {
   public final kotlinx.coroutines.CancellableContinuation<Object> continuation;

   @Override
   public final void onResponse(retrofit2.Call<ApiResponse<Object>> call, retrofit2.Response<ApiResponse<Object>> response) {
      Response rawResponse = response.raw();
      kotlin.coroutines.Continuation continuation = this.continuation;
      // A failed HTTP status produces a NetException carrying the status code as text and the
      // reason phrase.
      if (!rawResponse.isSuccessful()) {
         String code = String.valueOf(rawResponse.code());
         String message = rawResponse.message();
         NetException exception = new NetException(code, message);
         continuation.resumeWith(new kotlin.Result.Failure(exception));
      } else {
         ApiResponse<Object> result = response.body();
         if (result != null && result.isSuccess()) {
            // The data is passed as a plain value, which Kotlin treats as a successful Result.
            continuation.resumeWith(result.getData());
         } else {
            // A failed ApiResponse gives its status and message. A null body gives a fixed status
            // text and a null message.
            String status = result != null ? Integer.valueOf(result.getStatus()).toString() : StringDecoder.decode("0");
            String message = result != null ? result.getMsg() : null;
            NetException exception = new NetException(status, message);
            continuation.resumeWith(new kotlin.Result.Failure(exception));
         }
      }
   }

   @Override
   public final void onFailure(retrofit2.Call<ApiResponse<Object>> call, Throwable t) {
      kotlin.Result.Failure failure = new kotlin.Result.Failure(t);
      this.continuation.resumeWith(failure);
   }

   public ResponseCallback(kotlinx.coroutines.CancellableContinuationImpl continuation) {
      this.continuation = continuation;
   }
}
