/*
 * Declares a Wire service with three streaming calls. Each call takes a request message, a page
 * number, request options, a timestamp, call options and a scene id, and returns a Flow of
 * WireResponse wrapping its reply message. A nested singleton factory builds the request client
 * objects for calls.
 */
package app.feedback;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import transport.MessageFactory;
import rpc.WireResponse;

public interface FeedbackService extends Service {
    Flow<WireResponse<GiftPopup>> streamFeedbackForms(RoomPopup request, int pageNumber, RequestOptions options, Long timestamp, CallOptions callType, String sceneId);

    Flow<WireResponse<GuideTipConfig>> streamFeedbackReplies(GuideTipSceneMessage request, int pageNumber, RequestOptions options, Long timestamp, CallOptions callType, String sceneId);

    Flow<WireResponse<ActivationPopup>> streamFeedbackStatus(RoomGuideTabMessage request, int pageNumber, RequestOptions options, Long timestamp, CallOptions callType, String sceneId);

    public final class FeedbackCallFactory implements MessageFactory {
        public static final FeedbackCallFactory INSTANCE = new FeedbackCallFactory();

        @Override
        public final Object create(String callType, String path, String body, RequestOptions options) {
            // Each call to create yields a new client built from the four given values.
            return new WireRequestClient(callType, path, body, options);
        }
    }
}
