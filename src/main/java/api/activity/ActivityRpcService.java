/*
 * Declares three activity RPC calls, each returning a Flow of WireResponse for its own response
 * message. All three share the trailing timeout, headers, deadline, options and token parameters.
 * ActivityRpcFactory.INSTANCE builds the implementing FlowRpcClient from four arguments.
 */
package api.activity;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import transport.MessageFactory;
import rpc.WireResponse;

public interface ActivityRpcService extends Service {

    /**
     * EmptyMessage is the request type, but the shared timeout, deadline and token arguments are
     * still required.
     */
    Flow<WireResponse<ActivityRedirectStatus>> fetchActivityRedirect(
        EmptyMessage request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<StatusResponse>> fetchActivityInfo(
        StatusRequest request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<ActivityRedirectResponse>> queryActivityState(
        PageRequest request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    final class ActivityRpcFactory implements MessageFactory {
        public static final ActivityRpcFactory INSTANCE = new ActivityRpcFactory();

        // Builds the client that implements this service.
        @Override
        public final Object create(String str, String str2, String str3, RequestOptions requestOptions) {
            // The arguments pass through unchanged and a new client is created on every call. The
            // result is typed Object and needs a cast by the caller.
            return new FlowRpcClient(str, str2, str3, requestOptions);
        }
    }
}
