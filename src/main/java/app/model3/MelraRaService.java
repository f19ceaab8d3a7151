/*
 * Declares one Wire call, subscribeUpdates, which takes a LiveAction plus mode, options, a
 * nullable timestamp and a session id, and yields a Flow of WireResponse wrapping MelraRaResponse.
 * Creator builds the RecordFetcher implementation.
 */
package app.model3;

import app.api2.CallOptions;
import app.api2.RequestOptions;
import com.squareup.wire.Service;
import kotlinx.coroutines.flow.Flow;
import transport.MessageFactory;
import rpc.WireResponse;

public interface MelraRaService extends Service {
    Flow<WireResponse<MelraRaResponse>> subscribeUpdates(LiveAction request, int mode, RequestOptions requestOptions, Long timestamp, CallOptions callOptions, String sessionId);

    /**
     * Holds no state, so the shared INSTANCE is enough.
     */
    final class Creator implements MessageFactory {
        public static final Creator INSTANCE = new Creator();

        @Override
        public final Object create(String baseUrl, String apiKey, String endpoint, RequestOptions requestOptions) {
            // Forwards all four settings unchanged and returns the RecordFetcher as a plain
            // Object.
            return new RecordFetcher(baseUrl, apiKey, endpoint, requestOptions);
        }
    }
}
