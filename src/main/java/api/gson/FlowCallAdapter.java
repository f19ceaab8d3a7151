/*
 * Adapts a Retrofit call into a cold Flow: adapt hands the call to a FlowFetchOperation, which
 * runs the call when the flow is collected and emits the unwrapped response data. responseType()
 * returns the type passed to the constructor, and Retrofit converts response bodies to that type.
 */
package api.gson;

import retrofit2.Call;

import app.network6.ParameterizedTypeImpl;

import api.ApiResponse;

import java.lang.reflect.Type;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowCallAdapter<D> implements retrofit2.CallAdapter<ApiResponse<D>, Flow<?>> {
   public final Type responseType;

   @Override
   public final Flow<?> adapt(Call call) {
      // The operation built here has a null completion and serves only as a template; each
      // collection goes through invoke, which creates a fresh copy bound to that collector.
      return FlowKt.flow(new FlowFetchOperation(call, null));
   }

   @Override
   public final Type responseType() {
      return this.responseType;
   }

   public FlowCallAdapter(ParameterizedTypeImpl responseType) {
      this.responseType = responseType;
   }
}
