package api.gson;

import StringDecoder.StringDecoder;

import app.network.Call2;
import app.network.Callback;
import app.network.EvaluationCallInfo;

import api.ApiResponse;

import okhttp3.Request;

/**
 * Adapts an ApiResponse call so callers receive Result2 values. Only asynchronous use works,
 * because execute always throws.
 */
public final class ResultCall implements Call2<Result2<?>> {

    public final Call2<ApiResponse<?>> delegate;
    public final Class<?> rawType;

    public ResultCall(Call2<ApiResponse<?>> delegate, Class<?> c) {
        this.delegate = delegate;
        this.rawType = c;
    }

    @Override
    public EvaluationCallInfo<Result2<?>> execute() {
        throw new UnsupportedOperationException(StringDecoder.decode("RC  elpcsseepenxle tunstruotopoa"));
    }

    @Override
    public void enqueue(Callback<Result2<?>> callback) {
        // Each enqueue wraps the caller's callback together with rawType, so the delegate's
        // response is converted before it reaches the caller.
        delegate.enqueue(new ResultCallbackWrapper(this, callback, rawType));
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
    public Call2<Result2<?>> clone() {
        // Clones the delegate as well, so the copy can be enqueued on its own while keeping the
        // same rawType.
        return new ResultCall(delegate.clone(), rawType);
    }

    @Override
    public Request request() {
        return delegate.request();
    }
}
