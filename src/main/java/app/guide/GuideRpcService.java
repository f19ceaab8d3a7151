/*
 * Declares two guide RPC calls: one sends GuideInfo and receives an EmptyMessage response, the
 * other sends GuideSelection and receives a GuideResponse. Both return a Flow of WireResponse.
 * GuideRpcFactory.INSTANCE builds the RoomGuideRepository that implements them.
 */
package app.guide;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import transport.MessageFactory;
import rpc.WireResponse;

public interface GuideRpcService extends Service {

    /**
     * The response body type is EmptyMessage, so the WireResponse wrapper is what the caller
     * inspects.
     */
    Flow<WireResponse<EmptyMessage>> fetchGuideList(
        GuideInfo request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<GuideResponse>> fetchGuideDetail(
        GuideSelection request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    final class GuideRpcFactory implements MessageFactory {
        public static final GuideRpcFactory INSTANCE = new GuideRpcFactory();

        // Builds the client that implements this service.
        @Override
        public final Object create(String str, String str2, String str3, RequestOptions requestOptions) {
            // A new RoomGuideRepository is constructed for every create call, with the four
            // arguments passed unchanged.
            return new RoomGuideRepository(str, str2, str3, requestOptions);
        }
    }
}
