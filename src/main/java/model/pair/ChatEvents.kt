package model.pair

import api.ApiResponse
import app.elbeto.RewardInfo
import app.model.data.ReviewVersionHolder
import app.model.data.ServerError
import app.privateroom.PrivateRoomThemes
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Events of the home and chat tabs that are posted on the app's event bus; subscribers take
 * them by class.
 */
object ChatEvents {

    /**
     * The latest review version holder (null until one is applied); set where the holder is posted
     * (upload4.ReviewVersionHandler). The video wall follows it to hide its social elements.
     */
    @JvmField
    val updates: MutableStateFlow<ReviewVersionHolder?> = MutableStateFlow(null)

    /** A user config response whose tab config the photo wall takes its sub tags from. Nothing in the tree posts it yet. */
    @JvmField
    val tabConfigFlow: MutableSharedFlow<ApiResponse<UserConfigData>> = MutableSharedFlow()

    /** The latest photo wall popup choice (null until one is made). Nothing in the tree posts it yet. */
    @JvmField
    val popupFlow: MutableStateFlow<PopupChoice?> = MutableStateFlow(null)

    /** Report/block results (codes 12290/12291 with the user's id) the photo wall drops users on. Nothing in the tree posts it yet. */
    @JvmField
    val removalFlow: MutableSharedFlow<ServerError> = MutableSharedFlow()

    /** Rewards the photo wall shows in its info dialog. Nothing in the tree posts it yet. */
    @JvmField
    val dialogFlow: MutableSharedFlow<RewardInfo> = MutableSharedFlow()

    /** The private room themes for the live tab's pages (null until set). Nothing feeds it yet: only the bus event (RoomThemesEvent) carries themes today. */
    @JvmField
    val roomState: MutableStateFlow<PrivateRoomThemes?> = MutableStateFlow(null)

    /** The server's party sub-tab list changed (the config fetch stored a new one). */
    class PartySubTabChanged

    /** The server's live sub-tag list changed (the config fetch stored a new one). */
    class LiveSubTagChanged

    /** The home screen's tab [tab] became visible (true) or was left (false). */
    data class TabSwitchEvent(val tab: Int, val visible: Boolean)

    /** Jump to the tab whose tag is [value] (a tab list takes the one that matches). */
    data class KeyValue(val value: Any?)

    /** All chats of the list of [screenType] were marked read. */
    data class AllRead(val screenType: android.os.Parcelable)

    /** The recent chats of the list of [screenType] were cleared. */
    data class ClearRecent(val screenType: android.os.Parcelable)

    /** The live-room dialog's group-chat prompt ([screenType]) was cancelled (chat.list.GroupDialogListener). */
    data class LiveDialogCancelled(val screenType: android.os.Parcelable)

    /** The live-room dialog's group-chat prompt ([screenType]) was confirmed (chat.list.GroupDialogListener). */
    data class LiveDialogConfirmed(val screenType: android.os.Parcelable)

    /** The menu of level [level] was shown ([visible]) or hidden. */
    data class MenuShow(val level: Int, val visible: Boolean)

    /**
     * The photo wall filter changed (PhotoWallFilterPanel): the chosen mode's title [titleRes], the
     * filter level [type] that was picked, the chosen [tag] and the value the wall sends to the
     * server ([server]).
     */
    data class SelectionChanged(val titleRes: Int, val type: Int, val tag: String?, val server: String?)

    /**
     * A photo wall popup choice: the mode's title resource [code], the [mode] (1, 2 or 3), the tab
     * [tab] (empty for none) and the [value] the mode sends.
     */
    data class PopupChoice(val code: Int, val mode: Int, val tab: String, val value: String)
}
