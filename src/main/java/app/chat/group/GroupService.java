/*
 * Declares the group RPC calls as a Wire service and supplies a factory that builds its client.
 * Each call takes one request message plus an int count, request options, a nullable Long
 * timestamp, call options and a URL string. It returns a Flow of WireResponse wrapping the reply
 * message. Callers get an implementation through Factory.INSTANCE, whose create method hands its
 * three strings and the options to RpcClient.
 */
package app.chat.group;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import transport.MessageFactory;
import rpc.WireResponse;

public interface GroupService extends Service {
    /**
     * Request and reply types differ per call, and each reply arrives wrapped in WireResponse, so
     * a consumer collects the Flow and unwraps each element.
     */
    Flow<WireResponse<GroupInfoList>> streamGroupInfo(ScanRequest in, int times, RequestOptions options,
                                                 Long timestamp, CallOptions callOptions, String url);
    Flow<WireResponse<GroupIdRequest>> streamInvitation(GroupInvitation in, int times, RequestOptions options,
                                                           Long timestamp, CallOptions callOptions, String url);
    Flow<WireResponse<ListResponse>> streamGroupRef(GroupRef in, int times, RequestOptions options,
                                                Long timestamp, CallOptions callOptions, String url);
    Flow<WireResponse<GroupMemberList>> streamGroupMembers(GroupMemberTargets in, int times, RequestOptions options,
                                                        Long timestamp, CallOptions callOptions, String url);
    Flow<WireResponse<JoinResponse>> streamJoin(JoinRequest in, int times, RequestOptions options,
                                               Long timestamp, CallOptions callOptions, String url);
    Flow<WireResponse<EmptyResponse>> streamTargetUids(GroupTargetUids in, int times, RequestOptions options,
                                                         Long timestamp, CallOptions callOptions, String url);
    Flow<WireResponse<EmptyRequest>> streamInvite(InviteRequest in, int times, RequestOptions options,
                                                   Long timestamp, CallOptions callOptions, String url);
    Flow<WireResponse<EmptyRequest2>> streamMute(GroupMuteRequest in, int times,
                                                      RequestOptions options, Long timestamp,
                                                      CallOptions callOptions, String url);
    Flow<WireResponse<EmptyResponse2>> streamGroupRef2(GroupRef2 in, int times,
                                                      RequestOptions options, Long timestamp,
                                                      CallOptions callOptions, String url);
    Flow<WireResponse<EmptyNotice>> streamRejection(GroupRejection in, int times,
                                                RequestOptions options, Long timestamp,
                                                CallOptions callOptions, String url);

    // Creates the client implementation of this service.
    final class Factory implements MessageFactory {
        /**
         * This is a shared singleton with no fields, and create keeps no reference to what it
         * builds, so each call yields a separate RpcClient.
         */
        public static final Factory INSTANCE = new Factory();

        @Override
        public final Object create(String s, String s1, String s2, RequestOptions options) {
            // The declared return type is Object, as MessageFactory requires, so callers don't see
            // the RpcClient type. The arguments are passed through in the same order.
            return new RpcClient(s, s1, s2, options);
        }
    }
}
