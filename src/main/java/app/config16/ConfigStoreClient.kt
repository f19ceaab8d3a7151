package app.config16

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.core3.Result2
import app.popup.PopupType
import app.proto.AbTestGroupsMessage
import app.proto.DeviceScene
import app.proto.FunctionSwitchCode
import app.proto.FunctionSwitchCodes
import app.proto.FunctionSwitchMap
import app.proto.GroupKeysMessage
import app.proto.PopupSchedule
import app.proto.PopupTypeHolder
import app.proto.PopupTypeMessage
import app.proto.ReportBussVercScene
import app.proto.ReportRpcService
import com.prirerex.lib.scommon.RPCReason
import rpc.firstResult

/**
 * [ConfigStore] over the report RPC service: each call sends one request as a user action and
 * answers the first reply as a Success (its message, end time and headers), or a Failure with what
 * went wrong (as the tree's other RPC wrappers, e.g. SceneRequester, do).
 */
class ConfigStoreClient(private val client: ReportRpcService) : ConfigStore {

    private val reason = RPCReason.RPC_REASON_USER_ACTION.value

    override suspend fun fetchPopup(type: PopupType): Result2<PopupSchedule> =
        firstResult(client.cancelReport(PopupTypeHolder(type), reason, null, null, CallOptions.MIDDLE, StringDecoder.decode("")))

    override suspend fun showPopup(type: PopupType): Result2<*> =
        firstResult(client.fetchReportHistory(PopupTypeMessage(type), reason, null, null, CallOptions.MIDDLE, StringDecoder.decode("")))

    override suspend fun fetchSwitch(code: FunctionSwitchCode): Result2<FunctionSwitchMap> =
        firstResult(client.fetchReportResult(FunctionSwitchCodes(listOf(code)), reason, null, null, CallOptions.MIDDLE, StringDecoder.decode("")))

    override suspend fun report(deviceId: String, scene: ReportBussVercScene): Result2<*> =
        firstResult(client.submitReport(DeviceScene(deviceId, scene), reason, null, null, CallOptions.MIDDLE, StringDecoder.decode("")))

    override suspend fun queryGroups(request: GroupKeysMessage): Result2<AbTestGroupsMessage> =
        firstResult(client.fetchReportDetail(request, reason, null, null, CallOptions.MIDDLE, StringDecoder.decode("")))
}
