/*
 * Engine contract for syncing and delivering responses; sync takes a Continuation and returns
 * Object, the shape a Kotlin suspending function has when called from Java.
 */
package app.transport;

import java.util.ArrayList;

import app.api2.ApiResponse;
import app.api2.CallOptions;
import app.api2.Codec;
import app.api2.Packet;
import app.api2.RequestOptions;
import app.api2.UserProfile;

import kotlin.coroutines.Continuation;

public interface SyncEngine {
    void stop();
    Object sync(long attemptId, long waitMs, String collectionUrl, String endpoint, RequestOptions opts, String recipientUid, UserProfile profile, Packet packet, byte[] expectedStatus, Codec codec, CallOptions callOptions, Continuation<? super ApiResponse> cont);
    long getTimestamp();
    void deliver(ArrayList responses);
}
