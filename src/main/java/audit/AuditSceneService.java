/*
 * Declares a Wire service with three streaming calls, each taking a request message plus the same
 * trailing call settings and returning a Flow of wrapped responses, and a singleton factory that
 * builds WireClient instances.
 */
package audit;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.api2.CallOptions;
import app.api2.RequestOptions;

public interface AuditSceneService extends Service {

    public final class ServiceFactory implements transport.MessageFactory {
        /**
         * Holds no state, so the one INSTANCE serves all callers; each create call returns a new
         * WireClient with the three strings passed in the same order.
         */
        public static final ServiceFactory INSTANCE = new ServiceFactory();

        @Override
        public final Object create(
                String first,
                String second,
                String third,
                RequestOptions requestOptions) {
            return new WireClient(first, second, third, requestOptions);
        }
    }

    /**
     * The Long parameter is boxed, so callers may pass null.
     */
    Flow<rpc.WireResponse<AuditOptionList>> streamAuditScenes(
            EmptyMessage2 request2,
            int i,
            RequestOptions requestOptions,
            Long paginationToken,
            CallOptions callOptions,
            String str);

    Flow<rpc.WireResponse<EmptyMessage>> streamAuditEvents(
            AuditRecord record,
            int i,
            RequestOptions requestOptions,
            Long paginationToken,
            CallOptions callOptions,
            String str);

    Flow<rpc.WireResponse<AuditStats>> streamAuditLogs(
            EmptyPayload payload,
            int i,
            RequestOptions requestOptions,
            Long paginationToken,
            CallOptions callOptions,
            String str);
}
