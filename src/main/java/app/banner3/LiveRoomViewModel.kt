package app.banner3

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.IntHolder
import app.callbacks2.ObservableData
import app.core4.Logger
import app.error.GameListLiveData
import app.service.ServiceLocator
import app.events7.FlowBinder
import app.live.ctrl.LiveStrategy
import app.live.model2.GameMode
import app.live.model2.LiveRoomConfig
import app.live.model2.PkRoomState
import app.live.room4.RoomModeOption
import app.live.switcher.RoomSwitch
import app.model5.StateBundle
import app.model3.MelraRaStatus
import app.proto2.UserId
import app.live.ctrl.LiveStrategy.StrategyFactory
import app.user3.UserManager
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity
import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.data.LiveConsumeCoinsRankUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LiveRoomViewModel : ViewModel() {
    var isLoaded = false

    var isReady = false

    @JvmField
    val rankCount: MutableLiveData<Int> = MutableLiveData()
    val pkRoomState: MutableLiveData<PkRoomState> = MutableLiveData()
    @JvmField
    val titleText: MutableLiveData<String> = MutableLiveData()
    val micOn: MutableLiveData<Boolean> = MutableLiveData()
    val seatOn: MutableLiveData<Boolean> = MutableLiveData()
    val melraRaOn: MutableLiveData<Boolean> = MutableLiveData()
    val lockedFlag: MutableLiveData<Boolean> = MutableLiveData()
    val countLive: MutableLiveData<Int> = MutableLiveData()
    /** The live's state from the last room info (LiveRoomInfo.liveState), as the room entry sets it. */
    val liveStatus: MutableLiveData<Int> = MutableLiveData()
    val roomIdText: MutableLiveData<String> = MutableLiveData()
    @JvmField val modeLive: MutableLiveData<StateBundle> = MutableLiveData()
    @JvmField
    val roomInfo: MutableLiveData<LiveRoomInfo> = MutableLiveData()
    val rankUsers: ObservableData<List<LiveConsumeCoinsRankUserInfo>> = ObservableData(null)

    val roomIdRaw: IntHolder = IntHolder(null)

    /** The room id as the menu reads it: current() is [roomIdRaw]'s value, 0 while unset. */
    val roomIdState: RoomIdState = RoomIdState(roomIdRaw)

    /** One-off UI events for the room panels (the menu panel collects them). */
    val uiEvents: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 16)

    val roomIdValue: MutableLiveData<String> = MutableLiveData()

    val roomModeValue: MutableLiveData<Int> = MutableLiveData()

    /**
     * The key is built once on first read, and later reads return the same key.
     */
    val roomRaw: Lazy<String> = lazy(SessionKeyProvider)

    val roomRoleLabel: MutableLiveData<Boolean> = MutableLiveData(false)

    @JvmField
    val nickname: MutableLiveData<String> = MutableLiveData(StringDecoder.StringDecoder.decode(""))

    @JvmField
    val gameIdSaved: MutableLiveData<String> = MutableLiveData()

    val gameIdFallback: MutableLiveData<String> = MutableLiveData()

    @JvmField
    var canSwitch: Boolean = false

    var ticket: TicketEntity? = null

    private val liveService: LiveStrategy = ServiceLocator.get(LiveStrategy::class.java)

    /**
     * This is true while the strategy count is above zero. The initial value reads count() so it
     * is correct before the first emission. Upstream collection stops 2 seconds after the last
     * subscriber leaves.
     */
    val isSwitchingFlow: StateFlow<Boolean> = PositiveCountFlow(liveService.countFlow())
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2000),
            initialValue = liveService.count() > 0
        )

    @JvmField val roomSwitch: RoomSwitch

    init {
        roomSwitch = RoomSwitch(viewModelScope, roomInfo)

        // A follow update about the current user resets the room's new-game-user state.
        FlowBinder.bind(viewModelScope) { nw: UserId, isFollow: Boolean ->
            val currentUid = app.user3.UserManager.getUid()
            if (currentUid == nw.uid.toString()) {
                val tag = StringDecoder.StringDecoder.decode("RadoobliGoMwemVloel")
                val message = StringDecoder.StringDecoder.decode("rn cegee rienwheamcyp eaaeglv ")
                Logger.debug(tag, message)
                roomInfo.value?.resetNewGameUser()
            }
        }
    }

    fun isSwitchAllowed(): Boolean {
        // Gifts are checked only during a switch, so outside a switch this returns true. A missing
        // room type counts as -1.
        if (roomSwitch.isSwitching.value) {
            val isSwitching = roomSwitch.isSwitching.value
            val partOpenInfo = roomSwitch.liveRoom.value?.switchConfig?.partOpenInfo
            val roomType = roomSwitch.liveRoom.value?.roomType ?: -1
            if (!StrategyFactory.create(isSwitching, partOpenInfo, roomType).isGiftBoxEnabled()) {
                return false
            }
        }
        return true
    }



    /** getRoomName() read as a property, as the room panels read it. */
    val roomName: String
        @JvmName("roomNameValue") get() = getRoomName()

    /** getRoomMode() read as a property. */
    val roomMode: Int
        @JvmName("roomModeValue") get() = getRoomMode()

    /** The room id (its [roomIdValue]) under the name the room setup screen reads it by. */
    val roomId: MutableLiveData<String> get() = roomIdValue

    /** Whether the room the host opened carries a ticket (the setup screen sets it from the room detail). */
    var hasTicket: Boolean = false

    /*
     * The room-setup compose screen's state (app.live.room4: RoomModeScreen, the mode and game option
     * rows, the ticket panel; the tree names this view model TicketViewModel there): the mode and
     * game option picked and the ticket choice.
     */

    /** The modes the setup screen lists (the preset options, as RoomSetupViewModel offers them). */
    val modes = MutableStateFlow(
        listOf(
            RoomModeOption.DEFAULT.value,
            RoomModeOption.EMPTY.value,
            RoomModeOption.CHAT.value,
            RoomModeOption.VIDEO.value,
        )
    )

    /** The mode picked on the setup screen; the first mode until one is picked. */
    val selectedMode = MutableStateFlow<RoomModeOption?>(modes.value.first())

    /** The game option picked (a second tap on it clears it). */
    val selectedGameOption: MutableState<GameMode?> = mutableStateOf(null)

    /** The game options offered for the picked mode (nothing in the tree fills it yet). */
    val gameOptions = MutableStateFlow<List<GameMode>>(emptyList())

    /** The room's config (its ticket config is shown in the ticket dialog). */
    val roomConfig = MutableStateFlow<LiveRoomConfig?>(null)

    /** The ticket chosen in the ticket dialog and whether the room opens with it. */
    val ticketInfo = MutableStateFlow<TicketInfo?>(null)
    val useTicket = MutableStateFlow(false)

    /** Whether the room is opened by paying (off while a ticket is used). */
    val paymentState = GameListLiveData<Boolean>()

    /** The message of the last failed request. */
    val errorText = ObservableField<String>()

    /** Makes [option] the picked mode. */
    fun selectMode(option: RoomModeOption) {
        selectedMode.value = option
    }

    /** [roomInfo] under the name the chat list reads it by. */
    val roomInfoData: MutableLiveData<LiveRoomInfo> get() = roomInfo

    /** The room's tag as the room header reports it in its click statistics (unset: none). */
    val roomTag: MutableLiveData<String> = MutableLiveData()

    /** True while the viewer follows the room (LiveRoomInfo.followRoomStatus 1). */
    fun isFollowed(): Boolean = roomInfo.value?.followRoomStatus == 1

    /** True when the viewer has the room's fan-club membership (the room info carries its fans info). */
    fun isFansMember(): Boolean = roomInfo.value?.fansInfo != null

    /** True for a party room (its room info carries a party profile). */
    fun isPartyMode(): Boolean = roomInfo.value?.getPartyProfile() != null

    /** The room type the header's statistics and dialogs report as the scene (-1 while unset). */
    fun sceneType(): Int = roomInfo.value?.roomType ?: -1

    /** True when the current user hosts the room ([isSelfRoomHost]). */
    fun isOwner(): Boolean = isSelfRoomHost()

    /** The room's owner as the want-gift card compares it with the current user: the anchor's uid (empty while unset). */
    val ownerInfo: com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
        get() = com.prirerex.lite.vibe.app.lib_commons.model.UserInfo().also {
            it.uid = roomInfo.value?.anchorInfo?.anchorUid ?: StringDecoder.StringDecoder.decode("")
        }

    /** The current room's live id (empty while the room info is unset). */
    fun liveId(): String = roomInfo.value?.liveId ?: StringDecoder.StringDecoder.decode("")

    /** Whether the current user is new to the room's game (LiveRoomInfo.isNewGameUser). */
    fun isNewGamePlayer(): Boolean = roomInfo.value?.isNewGameUser == true

    /** True when [getGameId] gives an empty id. */
    fun isGameIdEmpty(): Boolean = getGameId().isEmpty()

    fun getRoomIdText(): String {
        return roomIdText.value ?: StringDecoder.StringDecoder.decode("")
    }

    fun getRoomName(): String {
        return roomInfo.value?.chatRoomId ?: StringDecoder.StringDecoder.decode("")
    }

    fun getRoomNumber(): Int {

        // A non-empty roomIdText takes priority over the pk anchor id. It must be numeric, since
        // toInt throws otherwise.
        val melraRaIdStr = getRoomIdText()
        if (!TextUtils.isEmpty(melraRaIdStr)) {
            return melraRaIdStr.toInt()
        }
        return roomInfo.value?.pkAnchorId ?: 0
    }

    /**
     * The lookup order is game info for audio rooms, then a non-blank fallback, then the nickname
     * for private rooms, then the saved id.
     */
    fun getGameId(): String {
        if (isAudioRoom()) {
            return roomInfo.value?.gameInfo?.gameId ?: StringDecoder.StringDecoder.decode("")
        }

        val saved = gameIdFallback.value
        if (saved != null && !saved.isBlank()) {
            return gameIdFallback.value ?: StringDecoder.StringDecoder.decode("")
        }

        if (isPrivateRoom()) {
            return nickname.value ?: StringDecoder.StringDecoder.decode("")
        }

        return gameIdSaved.value ?: StringDecoder.StringDecoder.decode("")
    }

    fun getRoomMode(): Int {
        return roomInfo.value?.modeType ?: RoomModeType.MODE_NONE.value
    }

    /** The room's mode type (getRoomMode) under the name the mic holders read it by. */
    fun getModeType(): Int = getRoomMode()

    fun getRoleLabel(): String {
        val roleType = rankCount.value
        // rankCount 2 and 1 have their own labels. A null or any other value uses the third label.
        if (roleType != null && roleType == 2) {
            return StringDecoder.StringDecoder.decode("poomr_yart")
        }
        return if (roleType != null && roleType == 1) StringDecoder.StringDecoder.decode("gmaeormo_") else StringDecoder.StringDecoder.decode("lmieorvo_")
    }

    fun isAdminOrOwner(): Boolean {
        return isSelfRoomHost() || isManager()
    }

    fun getStatusLabel(): String {
        // micOn takes priority over the manager role when choosing the label.
        if (micOn.value == true) {
            return StringDecoder.StringDecoder.decode("oenrw")
        }
        return if (roomInfo.value?.isManager == true) StringDecoder.StringDecoder.decode("aimnd") else StringDecoder.StringDecoder.decode("auicndee")
    }

    fun isAudioRoom(): Boolean {
        // Like the other room-type and anchor-status checks, this is false while roomInfo is
        // unset.
        return roomInfo.value != null && roomInfo.value?.roomType == 1
    }

    fun isLiveSwitching(): Boolean {
        return roomSwitch.isSwitching.value
    }

    fun isManager(): Boolean {
        return roomInfo.value?.currentRole == "manager"
    }

    fun isMelraRaActive(): Boolean {
        val melraRaDetailInfo = roomInfo.value?.melraRaInfo

        // True while the pick-me status is RESULT or PROCESSING
        return melraRaDetailInfo?.status == MelraRaStatus.PICK_ME_STATUS_RESULT.value ||
                melraRaDetailInfo?.status == MelraRaStatus.PICK_ME_STATUS_PROCESSING.value
    }

    fun isPrivateRoom(): Boolean {
        return roomInfo.value != null && roomInfo.value?.roomType == 2
    }

    fun isSelfRoomHost(): Boolean {
        // True only when the current uid equals the titleText value.
        return app.user3.UserManager.getUid() == titleText.value
    }

    fun isPublicRoom(): Boolean {
        return roomInfo.value != null && roomInfo.value?.roomType == 0
    }

    fun hasGame(): Boolean {
        // False when roomInfo, its game info or the game id is missing or blank.
        return !roomInfo.value?.gameInfo?.gameId.isNullOrBlank()
    }

    fun isLockedRoom(): Boolean {
        return roomInfo.value != null && roomInfo.value?.anchorInfo?.userStatus == 2
    }

    fun isOpenRoom(): Boolean {
        return roomInfo.value != null && roomInfo.value?.anchorInfo?.userStatus == 1
    }

    class PositiveCountFlow(
        private val source: Flow<Number>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(PositiveCountCollector(collector))
        }

        private class PositiveCountCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<Number> {
            override suspend fun emit(value: Number) {
                // The value is truncated by toInt before the comparison, so 0.5 maps to false.
                collector.emit(value.toInt() > 0)
            }
        }
    }

    /** [liveId] under the name the viewer room compares kick commands and rank signals with. */
    fun currentLiveId(): String = liveId()

    /** Set once the viewer has been kicked out of the room. */
    var isKickedOut: Boolean = false

    /** Whether the room screen is in landscape (set on configuration changes). */
    val orientationState: OrientationState = OrientationState()

    /** The room's coins ranking as the last rank signal for this room carried it. */
    val coinsRankState: CoinsRankState = CoinsRankState()

    class OrientationState : MutableLiveData<Boolean>(false) {
        fun setLandscape(landscape: Boolean) {
            value = landscape
        }
    }

    class CoinsRankState : MutableLiveData<app.live.model2.LiveConsumeRankData?>() {
        fun refresh(data: app.live.model2.LiveConsumeRankData?) {
            value = data
        }
    }

    class RoomIdState(private val holder: IntHolder) {
        fun current(): Int = holder.value ?: 0
    }

    /** The room's pay state as the room screen reads it after a payment. */
    val payDelegate: PayDelegate = PayDelegate(roomInfo)

    // The live room chat's reads (LiveRoomChatFragment). Where the tree sets none of these, the value
    // is the plain default under which the chat takes its ordinary path.

    /** The room's audience count as the room requests answer it (0 until one does). */
    val audienceCounter: IntHolder = IntHolder(0)

    /** The chat list's display settings; nothing in the tree sets them. */
    val chatSettings: MutableLiveData<Any?> = MutableLiveData()

    /** True in a gobang room; nothing in the tree sets it. */
    var isGobang: Boolean = false

    /** The current user's seat in the room (null while not seated); nothing in the tree sets it. */
    val seatData: MutableLiveData<Int> = MutableLiveData()

    /** The room's extra data for its user panel; the tree gives none. */
    fun roomExtra(): Any? = null

    /** The room's chat group (the room info's chat room id). */
    fun groupId(): String? = roomInfo.value?.groupId()

    /** True while the current user's mic is on ([micOn]). */
    fun isOnMic(): Boolean = micOn.value == true

    /** The party room chat's input state (off until something turns it on). */
    val inputState: chatinput.InputState = chatinput.InputState(viewModelScope)

    /** True once leaving the room was asked for; nothing in the tree sets it. */
    var exitRequested: Boolean = false

    /** The room's live type as the user card reports it; nothing in the tree sets it. */
    val liveType: MutableLiveData<Int> = MutableLiveData()

    /** True when the room shows a game layer ([hasGame]). */
    fun hasGameLayer(): Boolean = hasGame()

    /** The room info the pay flow reads ([roomInfoState]) and whether the room's pay dialog is shown. */
    class PayDelegate(roomInfo: MutableLiveData<LiveRoomInfo>) {
        val roomInfoState: RoomInfoState = RoomInfoState(roomInfo)
        val payDialogVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    }

    /** current() is the room info held now (null while unset). */
    class RoomInfoState(private val roomInfo: MutableLiveData<LiveRoomInfo>) {
        fun current(): LiveRoomInfo? = roomInfo.value
    }

    private object SessionKeyProvider : () -> String {
        override fun invoke(): String {
            val uid = app.user3.UserManager.getUid()
            // For example, uid 42 at 1000 ms gives "42_1000".
            return uid + "_" + System.currentTimeMillis()
        }
    }
}
