/*
 * Adapts a Retrofit call of ApiResponse into a call of Result2. enqueue hands the delegate a
 * ResultCallbackWrapper built from this call, the caller's callback and rawType. Every other
 * member except execute forwards straight to the delegate, so only asynchronous use works.
 */
package api.gson;

import StringDecoder.StringDecoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiResponse;

import okhttp3.Request;
import okio.Timeout;

public final class ResultCall implements Call<Result2<?>> {

    public final Call<ApiResponse<?>> delegate;
    public final Class<?> rawType;

    public ResultCall(Call<ApiResponse<?>> delegate, Class<?> c) {
        this.delegate = delegate;
        this.rawType = c;
    }

    @Override
    public Response<Result2<?>> execute() {
        // Synchronous execution is always refused, so callers must go through enqueue.
        throw new UnsupportedOperationException(StringDecoder.decode("RC  elpcsseepenxle tunstruotopoa"));
    }

    @Override
    public void enqueue(Callback<Result2<?>> callback) {
        delegate.enqueue(new ResultCallbackWrapper(this, callback, rawType));
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public Call<Result2<?>> clone() {
        // The delegate is cloned rather than shared because a Retrofit call can run only once; the
        // copy keeps the same rawType.
        return new ResultCall(delegate.clone(), rawType);
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
