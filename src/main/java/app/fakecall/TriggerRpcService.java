/*
 * Declares one RPC call that sends a TriggerFakeCallRequest and returns a Flow of WireResponse
 * wrapping TriggerFakeCallResponse. TriggerRpcFactory.INSTANCE constructs the FakeCallRepository
 * that implements it.
 */
package app.fakecall;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import transport.MessageFactory;
import rpc.WireResponse;

public interface TriggerRpcService extends Service {

    Flow<WireResponse<TriggerFakeCallResponse>> fireTrigger(
        TriggerFakeCallRequest request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    final class TriggerRpcFactory implements MessageFactory {
        public static final TriggerRpcFactory INSTANCE = new TriggerRpcFactory();

        // Builds the client that implements this service.
        @Override
        public final Object create(String str, String str2, String str3, RequestOptions requestOptions) {
            // A new FakeCallRepository is built on each call with the arguments in their received
            // order. It is returned as Object, so callers cast it.
            return new FakeCallRepository(str, str2, str3, requestOptions);
        }
    }
}
