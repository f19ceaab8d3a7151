package api.gson;

import api.ApiResponse;

import app.network.CallAdapter;
import app.network.Call2;
import app.network.ServiceCall;
import app.network6.ParameterizedTypeImpl;

import java.lang.reflect.Type;

/**
 * Call adapter that turns a ServiceCall of ApiResponse into a ResultCall and carries rawType
 * through to the callback wrapper.
 */
public final class ResultCallAdapterFactory2 implements CallAdapter<ApiResponse<?>, Call2<Result2<?>>> {

    public final Type responseType;
    public final Class<?> rawType;

    public ResultCallAdapterFactory2(ParameterizedTypeImpl parameterizedTypeImpl, Class c) {
        this.responseType = parameterizedTypeImpl;
        this.rawType = c;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(ServiceCall<ApiResponse<?>> serviceCall) {
        // The returned call supports only enqueue; its execute throws.
        return new ResultCall(serviceCall, rawType);
    }
}
