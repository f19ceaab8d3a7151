package app.transport;

import android.content.Context;

import app.api2.Codec;
import app.api2.Dispatcher2;
import app.api2.HostResolver;
import app.messaging.PayloadSink;
import app.payload.SignedPayload;

import kotlin.coroutines.Continuation;

import java.io.IOException;

/**
 * Transport operations for sending and receiving payloads.
 */
public interface TransportClient {
    void setListener(PayloadSink listener);
    /**
     * Suspending: it returns a result or the suspension marker and resumes cont later.
     */
    Object request(String name, Codec codec, byte[] path, byte[] expectedStatus, Continuation cont);
    void close();
    void init(Context context, boolean debug, HostResolver hostResolver, long waitBudgetMs);
    Enum getStatus(String name, StatusType type);
    /**
     * Only send declares IOException, so its callers must handle that checked exception.
     */
    Object send(String securityToken, String apiKey, Codec codec, byte[] data, byte[] signature, byte[] expectedStatus, Continuation<? super SignedPayload> callback) throws IOException;
    /**
     * Has no continuation or return value, so nothing reports back to the caller.
     */
    void post3(String name, String uid, Codec codec, byte[] path, byte[] expectedStatus);
    void subscribe(String protKey, Dispatcher2 dispatcher);

    /**
     * Which status getStatus reports for a host. Nothing in the tree asks for one yet, so no kind is
     * named; add them (numbered in the order callers name them) when a caller does.
     */
    enum StatusType {
    }
}
