/*
 * Wire service interface whose single call returns a Flow of WireResponse<FollowStatus>. The
 * nested creator is a singleton MessageFactory that builds NetDataSource instances.
 */
package app.proto3;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import transport.MessageFactory;
import rpc.WireResponse;

public interface ApiService extends Service {

    public static final class ApiServiceCreator implements MessageFactory {
        public static final ApiServiceCreator INSTANCE = new ApiServiceCreator();

        @Override
        public final Object create(String host, String controller, String action, RequestOptions options) {
            // Each call creates a new NetDataSource from the host, controller, action and options
            // it is given.
            return new NetDataSource(host, controller, action, options);
        }
    }

    Flow<WireResponse<FollowStatus>> streamEvents(AnchorInfo2 message, int state, RequestOptions host, Long call, CallOptions call2, String action);
}
