/*
 * Wire service interface declaring one streaming call, sendEventFlow, which returns a Flow of
 * wrapped empty responses. The nested RequestFactory singleton implements MessageFactory by
 * building an EventFlowSource from three strings and the request options.
 */
package app.events5;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import transport.MessageFactory;
import rpc.WireResponse;

public interface EventService extends Service {

    public final class RequestFactory implements MessageFactory {
        public static final RequestFactory INSTANCE = new RequestFactory();

        @Override // MessageFactory
        public final Object create(String first, String second, String third, RequestOptions requestOptions) {
            return new EventFlowSource(first, second, third, requestOptions);
        }
    }

    Flow<WireResponse<EmptyMessage>> sendEventFlow(EventEnvelope eventEnvelope, int number, RequestOptions requestOptions, Long longValue, CallOptions callOptions, String text);
}
