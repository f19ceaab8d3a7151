/*
 * Declares a remote service contract of six calls, each sending one request message and receiving
 * results as a Kotlin Flow of WireResponse wrappers. Every call takes the same trailing
 * parameters: an int count, request options, a nullable timestamp, call options and a URL. A
 * nested singleton factory builds the client object behind the MessageFactory interface.
 */
package app.game.model;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import transport.MessageFactory;
import rpc.WireResponse;

public interface GameGuideService extends Service {
    /**
     * The timestamp is a boxed Long, so callers may pass null; the other trailing parameters are
     * shared by all six calls.
     */
    Flow<WireResponse<GameLobby>> getGameLobby(GameLobbyEmpty in, int times,
                                               RequestOptions options, Long timestamp,
                                               CallOptions callOptions, String url);
    Flow<WireResponse<GameLobbyListPage>> getGameLobbyListPage(GroupPage in, int times,
                                                               RequestOptions options, Long timestamp,
                                                               CallOptions callOptions, String url);
    Flow<WireResponse<CurrencyRateChange>> getCurrencyRateChange(SpecieGuide in, int times,
                                                    RequestOptions options, Long timestamp,
                                                    CallOptions callOptions, String url);
    Flow<WireResponse<GameGuide>> getGameGuide(EmptyGameMessage in, int times,
                                               RequestOptions options, Long timestamp,
                                               CallOptions callOptions, String url);
    Flow<WireResponse<EmptyMessage2>> submitMessage(EmptyMessage3 in, int times,
                                                    RequestOptions options, Long timestamp,
                                                    CallOptions callOptions, String url);
    Flow<WireResponse<DeeplinkConfig>> getDeeplinkConfig(EmptyMessage in, int times,
                                                         RequestOptions options, Long timestamp,
                                                         CallOptions callOptions, String url);

    // Creates the client implementation of this service.
    final class Factory implements MessageFactory {
        /**
         * The factory holds no fields, so this one shared instance can serve every caller.
         */
        public static final Factory INSTANCE = new Factory();

        @Override
        public final Object create(String s, String s1, String s2, RequestOptions options) {
            // The three strings and options go to the client constructor in the order received;
            // the declared return type is Object, so callers must cast the result.
            return new GameGuideServiceClient(s, s1, s2, options);
        }
    }
}
