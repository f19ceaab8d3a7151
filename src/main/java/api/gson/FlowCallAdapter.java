package api.gson;

import MmR.Kl_2;

import app.network6.ParameterizedTypeImpl;

import api.ApiResponse;

import java.lang.reflect.Type;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowCallAdapter<D> implements MmR.e2<ApiResponse<D>, Flow<?>> {
   public final Type responseType;

   @Override
   public final Object cv(Kl_2 call) {
      // The call is only run when the returned flow is collected; completion is supplied later
      // through create.
      return FlowKt.flow(new FlowFetchOperation(call, null));
   }

   /**
    * Returns the response type given to the constructor.
    */
   @Override
   public final Type h1() {
      return this.responseType;
   }

   public FlowCallAdapter(ParameterizedTypeImpl responseType) {
      this.responseType = responseType;
   }
}
