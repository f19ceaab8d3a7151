/*
 * Retrofit CallAdapter that turns a Call into a Flow emitting the response data once. With a
 * dispatcher, SuspendRequest runs the call blocking and flowOn moves it to that context. Without
 * one, AwaitResponse enqueues the call and suspends until the callback.
 */
package app.network6;

import kotlin.coroutines.CoroutineContext;

import app.error.ApiResponse;
import retrofit2.CallAdapter;
import retrofit2.Call;

import java.lang.reflect.Type;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowCallAdapter<D> implements CallAdapter<ApiResponse<D>, Flow<? extends Object>> {
    public final CoroutineContext dispatcher;

    public final Type responseType;

    public FlowCallAdapter(ParameterizedTypeImpl parameterizedTypeImpl, CoroutineContext dispatcher) {
        responseType = parameterizedTypeImpl;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Flow<? extends Object> adapt(Call serviceCall) {
        Flow flow = null;
        CoroutineContext coroutineContext = dispatcher;
        flow = coroutineContext != null
                ? FlowKt.flowOn(FlowKt.flow(new SuspendRequest(serviceCall, null)), coroutineContext)
                : FlowKt.flow(new AwaitResponse(serviceCall, null));
        return flow;
    }

    @Override
    public final Type responseType() {
        // Retrofit reads this type to choose the converter for the response body.
        return responseType;
    }
}
