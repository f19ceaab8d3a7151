package app.config16

import app.core3.Result2
import app.popup.PopupType
import app.proto.AbTestGroupsMessage
import app.proto.FunctionSwitchCode
import app.proto.FunctionSwitchMap
import app.proto.GroupKeysMessage
import app.proto.PopupSchedule
import app.proto.ReportBussVercScene

/**
 * The app's common config service that [ConfigHolder.config] hands out: scheduled popups, function
 * switches, scene reports and A/B groups. Its callers name it ConfigStore, ConfigRepository,
 * PopupManager, ConfigService, AppConfig, PopupConfig and ConfigClient, and name its two popup calls
 * in three ways each; all of those names are here. [ConfigStoreClient] answers them over the report
 * RPC service.
 */
interface ConfigStore {

    /** The popup of [type] scheduled for this user (whether and what to show). */
    suspend fun fetchPopup(type: PopupType): Result2<PopupSchedule>

    /** The same as [fetchPopup]. */
    suspend fun fetchPopupResult(type: PopupType): Result2<PopupSchedule> = fetchPopup(type)

    /** The same as [fetchPopup]. */
    suspend fun query(type: PopupType): Result2<PopupSchedule> = fetchPopup(type)

    /** Tells the server the popup of [type] was shown. */
    suspend fun showPopup(type: PopupType): Result2<*>

    /** The same as [showPopup]. */
    suspend fun handlePopup(type: PopupType): Result2<*> = showPopup(type)

    /** The same as [showPopup]. */
    suspend fun update(type: PopupType): Result2<*> = showPopup(type)

    /** The state of the function switch [code]. */
    suspend fun fetchSwitch(code: FunctionSwitchCode): Result2<FunctionSwitchMap>

    /** Reports that the device [deviceId] entered [scene]. */
    suspend fun report(deviceId: String, scene: ReportBussVercScene): Result2<*>

    /** The A/B test groups of the keys in [request]. */
    suspend fun queryGroups(request: GroupKeysMessage): Result2<AbTestGroupsMessage>
}
