/*
 * Declares nine RPC calls, each pairing one request message type with one response type inside a
 * Flow of WireResponse. All share the trailing timeout, headers, deadline, options and token
 * parameters. ReportRpcFactory.INSTANCE creates the PublishClient that implements the whole
 * interface, so one client serves all nine calls.
 */
package app.proto;

import app.api2.CallOptions;
import app.api2.RequestOptions;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import transport.MessageFactory;
import rpc.WireResponse;

public interface ReportRpcService extends Service {

    /**
     * The request and response types differ per call, so each call's request class determines what
     * it sends. The reply wraps EmptyMessage2, so this call returns only its WireResponse wrapper.
     */
    Flow<WireResponse<EmptyMessage2>> submitReport(
        DeviceScene request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<OpaqueMessage>> fetchReportStatus(
        TraceInfo request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<TranslationConfig>> fetchReportList(
        TranslationSwitch request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<AbTestGroupsMessage>> fetchReportDetail(
        GroupKeysMessage request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<PopupSchedule>> cancelReport(
        PopupTypeHolder request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<TranslationTip>> queryReportConfig(
        EmptyMessage3 request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    /**
     * This call sends a FunctionSwitchCodes request and receives a FunctionSwitchMap, the message
     * type built on the codes that FunctionSwitchCodeAdapter decodes.
     */
    Flow<WireResponse<FunctionSwitchMap>> fetchReportResult(
        FunctionSwitchCodes request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<EmptyMessage>> fetchReportHistory(
        PopupTypeMessage request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    Flow<WireResponse<TranslationFeatureInfo>> fetchReportSummary(
        EmptyInfo request,
        int timeoutMs,
        RequestOptions headers,
        Long deadlineMs,
        CallOptions options,
        String authToken
    );

    /**
     * The factory has no fields, so the one shared INSTANCE can be used from any caller.
     */
    final class ReportRpcFactory implements MessageFactory {
        public static final ReportRpcFactory INSTANCE = new ReportRpcFactory();

        // Builds the client that implements this service.
        @Override
        public final Object create(String str, String str2, String str3, RequestOptions requestOptions) {
            // A new PublishClient is created on every call, with the three strings and the options
            // in the order received. The result is typed Object and must be cast by the caller.
            return new PublishClient(str, str2, str3, requestOptions);
        }
    }
}
