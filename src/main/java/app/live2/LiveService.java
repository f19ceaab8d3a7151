/*
 * Declares twelve Wire service calls. Each takes its own request message followed by the same five
 * arguments: an int mode, RequestOptions, a boxed Long timestamp, CallOptions and a session id
 * string. Each returns a Flow of WireResponse wrapping its own response message. The nested
 * Creator is the factory that builds the PublishClient implementation from connection settings.
 */
package app.live2;

import app.api2.CallOptions;
import app.api2.RequestOptions;
import com.squareup.wire.Service;
import kotlinx.coroutines.flow.Flow;
import transport.MessageFactory;
import rpc.WireResponse;

public interface LiveService extends Service {
    /**
     * Every call here yields a Flow rather than a single value. Because timestamp is a boxed Long
     * it may be passed as null, unlike the primitive int mode.
     */
    Flow<WireResponse<EmptyMessage2>> fetchPanel(LiveIdMessage request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<EmptyMessage3>> fetchFeed(LiveId request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<LiveGiftRule>> fetchBanner(ZentaRiaRequest request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<TicketStatus>> fetchRoomInfo(EnterTicketInfoRequest request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<ToolboxSwitchList>> fetchRanking(LiveRequest request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<SuperWinEmpty>> fetchGiftList(LiveToolboxSwitch request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<EmptyReply>> fetchMicQueue(LiveIdRequest request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<GiftList>> fetchSeats(LiveGiftActions request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<LiveStatus>> fetchTasks(RoomTarget request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<RoomPage>> fetchMoments(PageScene request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<EmptyMessage>> fetchNotices(LiveGiftRequest request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    Flow<WireResponse<LiveRoomRewards>> fetchSettings(LiveSidebarRequest request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    /**
     * A stateless factory; INSTANCE is the one shared copy.
     */
    final class Creator implements MessageFactory {
        public static final Creator INSTANCE = new Creator();

        @Override
        public final Object create(String baseUrl, String apiKey, String endpoint, RequestOptions requestOptions) {
            // Forwards the base URL, API key, endpoint and request options unchanged to
            // PublishClient. The client is returned as a plain Object, so the caller casts it to
            // the type it needs.
            return new PublishClient(baseUrl, apiKey, endpoint, requestOptions);
        }
    }
}
