/*
 * Declares the network transport: setup with an application and config, reset, named registration
 * and dispatch with response and error handlers, timestamp and header access, and a many-argument
 * createRequest that returns a Deferred. Defaults lets callers omit createRequest arguments by
 * setting bits in a mask.
 */
package transport.api;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

import StringDecoder.StringDecoder;

import android.app.Application;

import java.util.Map;

import app.api2.ApiResponse;
import app.api2.Codec;
import app.api2.RequestOptions;
import app.api2.CallOptions;
import app.api2.CompressedBlob;
import app.api2.Dispatcher2;
import app.request2.HttpRequestConfig;

public interface Transport extends TransportCalls {
    void init(Application application, HttpRequestConfig config);

    void dispatch(String name, Function1<? super CompressedBlob, Unit> responseHandler, Function1<? super String, Unit> errorHandler);

    void register(String name, Dispatcher2 data);

    void reset();

    long getTimestamp();

    Map<String, Object> getHeaders();

    int findCode(String localisedMessage);

    Deferred<Unit> createRequest(String path, String query, RequestOptions requestOptions, String method, String requestId, int retryCount, byte[] body, Codec codec, Long timeout, CallOptions callOptions, String tag, Function1<? super ApiResponse, Unit> callback);

    public static final class Defaults {
        // Each set bit in mask replaces the matching argument with its default value.
        public static Deferred<Unit> createRequestWithDefaults(Transport transport, String path, String query, RequestOptions requestOptions, String method, String requestId, int retryCount, byte[] body, Codec codec, Long timeout, CallOptions callOptions, String tag, Function1<? super ApiResponse, Unit> callback, int mask) {
            // Bits 8, 16, 32 and 64 are never tested, so method, requestId, retryCount, body and
            // callback always pass through. For example, mask 5 sends a null path and
            // PERSISTENT_PRECEDE options and keeps everything else.
            return transport.createRequest((mask & 1) != 0 ? null : path, (mask & 2) != 0 ? null : query, (mask & 4) != 0 ? RequestOptions.PERSISTENT_PRECEDE : requestOptions, method, requestId, retryCount, body, (mask & 128) != 0 ? Codec.PROTOBUF : codec, (mask & 256) != 0 ? null : timeout, (mask & 512) != 0 ? CallOptions.MIDDLE : callOptions, (mask & 1024) != 0 ? StringDecoder.decode("") : tag, callback);
        }
    }
}
