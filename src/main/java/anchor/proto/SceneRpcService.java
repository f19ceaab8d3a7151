/*
 * Declares the scene RPC client contract: six calls that each take one request message plus the
 * same timeout, header, deadline, option and token arguments, and each returns a Flow of
 * WireResponse wrappers. Callers get an implementation from SceneRpcFactory.INSTANCE, whose create
 * builds a FlowRequester from four arguments. Results are then read by collecting the returned
 * Flow.
 */
package anchor.proto;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import transport.MessageFactory;
import rpc.WireResponse;

public interface SceneRpcService extends Service {

    /**
     * The argument order is shared by every call in this interface. deadlineMs is a boxed Long, so
     * its type admits null, while timeoutMs is a plain int that always carries a value.
     */
    Flow<WireResponse<CalraVioDataList>> fetchScenes(
        IdMessage request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<AnchorStatusMap>> fetchSceneDetail(
        BatchGetAnchorStatusRequest request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<ChannelSpecieInfo>> reportSceneEvent(
        ChannelIdMessage request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<AnchorListMessage>> updateScene(
        EmptyMessage request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<ScoreContent>> querySceneStatus(
        PictureSceneMessage request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<LiveSpecieStats>> cancelScene(
        SettleSceneInfo request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    /**
     * The factory has no fields, so the single shared INSTANCE can serve every caller.
     */
    final class SceneRpcFactory implements MessageFactory {
        public static final SceneRpcFactory INSTANCE = new SceneRpcFactory();

        // Builds the client that implements this service.
        @Override
        public final Object create(String str, String str2, String str3, RequestOptions requestOptions) {
            // The three strings and the options are passed in the same order they arrive. The
            // return type is Object, so the caller must cast the result to the client type it
            // expects.
            return new FlowRequester(str, str2, str3, requestOptions);
        }
    }
}
