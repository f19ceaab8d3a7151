/*
 * Despite its name this is the CallAdapter itself: it reports the given parameterized type to
 * Retrofit as the body type and wraps each service call in a ResultCall carrying rawType.
 */
package api.gson;

import api.ApiResponse;

import retrofit2.CallAdapter;
import retrofit2.Call;
import app.network6.ParameterizedTypeImpl;

import java.lang.reflect.Type;

public final class ResultCallAdapterFactory2 implements CallAdapter<ApiResponse<?>, Call<Result2<?>>> {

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
    public Call<Result2<?>> adapt(Call<ApiResponse<?>> serviceCall) {
        return new ResultCall(serviceCall, rawType);
    }
}
