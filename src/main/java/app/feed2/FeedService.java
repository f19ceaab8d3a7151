/*
 * Declares a Wire service with one call that returns a Flow of WireResponse wrapping
 * AfterCallActionData, plus a factory that builds its BaseLiveRoomPresenter implementation.
 */
package app.feed2;

import app.api2.CallOptions;
import app.api2.RequestOptions;
import com.squareup.wire.Service;
import kotlinx.coroutines.flow.Flow;
import transport.MessageFactory;
import rpc.WireResponse;

public interface FeedService extends Service {
    Flow<WireResponse<AfterCallActionData>> openStream(AfterCallAction request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    /**
     * Holds no state, so the single INSTANCE can serve every caller.
     */
    final class Creator implements MessageFactory {
        public static final Creator INSTANCE = new Creator();

        @Override
        public final Object create(String baseUrl, String apiKey, String endpoint, RequestOptions requestOptions) {
            // Passes the four arguments in the same order and returns the new object typed as a
            // plain Object.
            return new BaseLiveRoomPresenter(baseUrl, apiKey, endpoint, requestOptions);
        }
    }
}
