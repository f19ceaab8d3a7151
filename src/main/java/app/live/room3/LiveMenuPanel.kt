/*
 * Builds the tool entries shown in a live room's menu grid and keeps their icons, "new" badges and
 * red dots in step with room state. buildMenuItems picks the entries from the scene type and the
 * room's capabilities, stores them in menuItems and passes them to the adapter. Later changes find
 * entries by their displayed title through forEachItemByTitle or a title search, then ask the
 * adapter to redraw. Those changes come from EventBus subscriptions, from channel observers set up
 * in observeRoomInfo, and from coroutines that bindView starts on the owner's lifecycle scopes.
 * bindView creates viewModel and adapter, so it has to run before anything that reads them; until
 * then the adapter-based updates return early or do nothing. The fields switchEnabled (also
 * persisted in KvStore), micEnabled, melraRaEnabled, managerFlag and itemMatched carry state
 * between these paths.
 */
package app.live.room3

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.SwitchConfig

import adapters.ContentAdapter
import app.message2.AnalyticsTracker
import app.live.api.LiveApiService
import apputil.AppUtils
import channels.PickMeChannels
import channels.RoomChannels
import channels.ToolboxChannels
import app.chat.message.ChatMessageHelper
import app.ui11.MenuClickListener
import app.core4.Logger as AppLog
import app.core4.AppResources
import app.core4.RedDotFlow as EventFlowImpl
import app.core4.RedDotManager as RedDotCenter
import app.settings5.NoOpSetting
import app.text.LogChain as DebugLog
import app.dispatch3.CameraErrorLogger as ErrorLog
import app.event2.BindEventBus as EventSubscriber
import feature.ComponentRegistry
import app.live.listeners.FeatureToggles
import app.settings4.AppFlags
import app.splash2.MultiListener
import collectionutils.ListUtils
import liveevent.LiveEventPoster
import app.live.ctrl.ValueBox
import app.live.model2.LiveMicState as MicSeatInfo
import app.live.model2.ResourceItem as ToolItem
import app.live.room3.DefaultTagInserter as ListAppender
import app.live.room3.PartyRoomPresenter as AudioRoomView
import app.live.model2.ParamBinding as UtilButtonEvent
import app.service.ServiceLocator
import app.text.LogChain as LogConcat
import unnamed.LogHelper
import app.text.LogChain as LogText
import app.model7.TaggedValueB
import app.melrara.MelraRaState as MelraRaStatus
import app.live.base.RoomPresenter
import log.api.Analytics
import request.RequestWrapper
import roomevent.RoomEventPoster
import app.room.share.RoomStateUtils
import api.gson.ServiceFactory
import app.model.data.ActiveStateChangedEvent as TaskRefreshEvent
import app.util.text.TextBuilders
import toolbox.ToolboxSwitchEvent
import app.live2.LiveToolboxSwitchType as ToolboxSwitchType
import app.analytics4.EventBuilder
import call.chatscreen.ChatScreenProvider as UnreadService
import app.user3.UserManager
import app.ui12.KvStore
import app.dialog.internal.ViewUtils
import app.banner3.LiveRoomViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

/**
 * Menu panel for the live room.
 */
@EventSubscriber
class LiveMenuPanel(
    view: View,
    owner: LifecycleOwner,
    @JvmField val sceneType: String,
    attach: Boolean
) : RoomPresenter(view, owner, attach) {

    /**
     * Uses a fixed decoded scene type and attaches immediately. sceneType is compared against
     * "call" in buildMenuItems, so it decides which set of entries is built.
     */
    constructor(view: View, owner: LifecycleOwner) : this(view, owner, StringDecoder.StringDecoder.decode("inlev_si"), true)

    companion object {
        const val DEFAULT_STATE = 0

        /** Sets the "new" badge of the item with the given title and redraws its row when the badge changed. */
        @JvmStatic
        fun updateNewFlagByTitle(panel: LiveMenuPanel, title: String, show: Boolean) {
            // Logs the requested flag before any lookup, so the log line appears even when no
            // entry has that title.
            LogConcat.appendFlagAndLog("usLae algdwetebpMeNeas", StringBuilder(), show, AppLog.instance, "wN")
            // Returns when bindView has not created the adapter yet or the adapter holds no list.
            val items = panel.adapter?.wP ?: return
            // Only the first entry whose title equals the given title is changed; any later
            // duplicates keep their old badge.
            val index = items.indexOfFirst { it.getTitle() == title }
            if (index == -1) return
            // Reads the element again through elementAtOrNull, so an index that is no longer in
            // range gives null and the method returns instead of throwing.
            val item = panel.adapter?.wP?.let { ListUtils.elementAtOrNull(index, it) as ToolItem? } ?: return
            val before = item.isNewShown()
            item.setNewShown(show)
            // Redraws only the one row, and only when the badge really changed. For example, a
            // badge going from false to true at index 3 triggers notifyItemChanged(3), while
            // setting true on an entry already at true triggers nothing.
            if (before != item.isNewShown()) {
                panel.adapter?.notifyItemChanged(index)
            }
        }

        /** Sets the red dot of the task item and redraws its row when the dot changed. */
        @JvmStatic
        fun updateTaskDot(panel: LiveMenuPanel, show: Boolean) {
            // Uses the same resolved string as the task entries that buildMenuItems adds, so the
            // match works for both the full and the lite task variant.
            val title = AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqd)
            val items = panel.adapter?.wP ?: return
            val index = items.indexOfFirst { it.getTitle() == title }
            if (index == -1) return
            val item = panel.adapter?.wP?.let { ListUtils.elementAtOrNull(index, it) as ToolItem? } ?: return
            val before = item.isDotShown()
            item.setDotShown(show)
            val log = AppLog.instance
            log.d("wN", LogText.withTwoFlags("uwatedNaLe bdrwlReeap", StringBuilder(), show, " wo=aStlhs", before))
            // Compares against the requested value rather than reading the item again, unlike
            // updateNewFlagByTitle. The comparison gives the same result because setDotShown has
            // just stored that value.
            if (before != show) {
                log.d("wN", StringDecoder.StringDecoder.decode("uwaewtLelNaadRdebrpe"))
                panel.adapter?.notifyItemChanged(index)
            }
        }

        // Applies one IconUpdate to every entry with the resolved title, then redraws the whole
        // list. The redraw also happens when no entry matched.
        @JvmStatic
        fun updateItemIcon(panel: LiveMenuPanel, titleRes: Int, show: Boolean, iconRes: Int) {
            panel.forEachItemByTitle(AppResources.getString(titleRes), IconUpdate(iconRes, show))
            panel.adapter?.notifyDataSetChanged()
        }

        // True when the unread service reports more than zero; buildMenuItems uses it to set the
        // red dot of each unread-messages entry it builds.
        @JvmStatic
        fun hasUnreadCount(): Boolean =
            (ServiceLocator.get(UnreadService::class.java) as UnreadService).getUnreadCount() > 0
    }

    /**
     * Layout that holds the menu grid. It is made visible only once buildMenuItems produces a
     * non-empty list.
     */
    @JvmField var listContainer: ConstraintLayout? = null
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var adapter: ContentAdapter? = null
    @JvmField var hintText: TextView? = null
    /**
     * Set to true by forEachItemByTitle whenever any entry matches. Only the 81926 handler clears
     * it, so a match from an earlier call can still be pending there.
     */
    @JvmField var itemMatched: Boolean = false
    /**
     * Chooses the icon of the pick-me entry: lg_ when true, lnu when false. It is written from
     * room info and from pick-me status changes.
     */
    @JvmField var melraRaEnabled: Boolean = false
    /**
     * Last host-mode state received from a toolbox switch event.
     */
    @JvmField var hostModeOn: Boolean = false
    /**
     * Becomes true on util-button code 81926 and false on room event codes 4143 and 4117. While it
     * is true, adding the pick-me entry also sends an analytics record.
     */
    @JvmField var managerFlag: Boolean = false
    /**
     * Assigned at the start of bindView; fetchMenuExtras reads it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LiveRoomViewModel
    @JvmField var eventHandler: MultiListener? = null
    /**
     * Chooses the microphone icon (lbv when on, lbq when off). The gift branch of buildMenuItems
     * overwrites it from the pusher component, and event 81934 overwrites it as well.
     */
    @JvmField var micEnabled: Boolean = true
    /**
     * Mirrors the boolean stored in KvStore. buildMenuItems reloads it and toggleSwitch flips and
     * saves it, so both read and write the same key.
     */
    @JvmField var switchEnabled: Boolean = true
    /**
     * Replaced by a new list on each build, so old entry objects are not reused after a rebuild.
     */
    @JvmField var menuItems: ArrayList<ToolItem> = ArrayList()
    /**
     * Room notice text. The party profile notice and room event 4163 overwrite it.
     */
    @JvmField var currentStatus: String? = StringDecoder.StringDecoder.decode("")

    /** The switch entry's state under the name the menu's click handler (MultiListener) reads it by. */
    val toggleState: Boolean get() = switchEnabled

    /** Whether the pick-me entry is active (the click handler opens its control page then, and starts it otherwise). */
    val videoActive: Boolean get() = melraRaEnabled

    /** Whether the control-page entry is selected; the click handler sets it from the entry's icon. */
    @JvmField var controlPageSelected: Boolean = false

    /** The switch entry's click: flips and persists the switch and redraws its icon. */
    fun refreshMenu() = toggleSwitch()

    /**
     * Delegates to the room view model.
     */
    fun isRoomOwner(): Boolean = roomViewModel.isOwner()

    /** Reports a menu popup event of the given type, as [reportEvent]. */
    fun reportPopup(type: String) = reportEvent(type)

    /** Runs the action on the items with this title and redraws the list, as [updateItemIcon] does. */
    fun updateMenuItem(title: String, action: (ToolItem) -> Unit) {
        // The action runs on each matching entry; unlike updateNewFlagByTitle, this always redraws
        // every row afterwards.
        forEachItemByTitle(title, action)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Calls the base observers first, then adds the panel's own observers, task collector and
     * click listener.
     */
    override fun observeRoomInfo() {
        super.observeRoomInfo()
        val owner = lifecycleOwner
        // melraRaEnabled follows every status change, but the icon is swapped only while switching
        // is allowed. Otherwise the stored flag is used the next time the item is built.
        PickMeChannels.statusChanged.observe(owner.lifecycleScope) { state: MelraRaStatus, _: Boolean ->
            AppLog.instance.d("wN", StringDecoder.StringDecoder.decode("pagSnt=sMiahekutcCe") + state)
            // The flag is updated on every status, even when the icon is not swapped below.
            melraRaEnabled = state.isInProgress()
            // When switching is not allowed, only the flag changes. The stored value then takes
            // effect the next time the pick-me entry is built in onRoomInfoUpdated or by event
            // 4168.
            if (roomViewModel.isSwitchAllowed()) {
                updateItemIcon(
                    this, com.prirerex.lite.vibe.app.R.string.jb0, !FeatureToggles.melraRa.isSeen(),
                    if (melraRaEnabled) com.prirerex.lite.vibe.app.R.mipmap.lg_ else com.prirerex.lite.vibe.app.R.mipmap.lnu
                )
            }
        }
        // Only the host-mode switch type is handled; every other toolbox switch type is ignored.
        ToolboxChannels.switchChanged.observe(owner.lifecycle.coroutineScope) { event: ToolboxSwitchEvent, _: Boolean ->
            when (event.getType()) {
                ToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE -> {
                    val on = event.isOn()
                    hostModeOn = on
                    // The "new" badge of the host-mode entry is always cleared here, and the icon
                    // follows the switch: l40 when on, l4w when off.
                    updateItemIcon(
                        this, com.prirerex.lite.vibe.app.R.string.jrk, false,
                        if (on) com.prirerex.lite.vibe.app.R.mipmap.l40 else com.prirerex.lite.vibe.app.R.mipmap.l4w
                    )
                    // Posted after the icon update, with no payload.
                    LiveEventPoster.post(4200, null)
                }
                else -> {}
            }
        }
        // Starts the task-event collector on the lifecycle's coroutine scope, so it is cancelled
        // when that lifecycle is destroyed.
        val taskEvents = RoomChannels.taskEvents
        @Suppress("UNCHECKED_CAST")
        val taskJob = TaskEventCollectJob(taskEvents, null, this) as (suspend CoroutineScope.() -> Unit)
        owner.lifecycle.coroutineScope.launch(block = taskJob)
        // Sets the click listener on whatever adapter exists at this point. If bindView has not
        // yet created the adapter, the safe call skips it and no listener is set here.
        adapter?.jh = MenuClickListener(this, 6)
    }

    override fun onRelease() {
    }

    override fun onResumed() {
    }

    /**
     * Rebuilds all entries from the room's switch config first. The pick-me entry below is then
     * appended after that list.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        buildMenuItems(info.switchConfig)

        // A missing detail counts as inactive.
        melraRaEnabled = info.getMelraRaDetail()?.isStatusActive() ?: false
        // The pick-me entry is added only when switching is allowed and beauty is enabled. It goes
        // through addData after buildMenuItems has set the data, so it ends up last.
        if (roomViewModel.isSwitchAllowed() && isBeautyEnabled()) {
            if (managerFlag) {
                AnalyticsTracker.sendQuadTwo(
                    StringDecoder.StringDecoder.decode("ph_eswkcomi"),
                    roomViewModel.roomIdState.current().toString(),
                    roomViewModel.getRoomName(),
                    roomViewModel.getRoomMode().toString()
                )
            }
            ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jb0), 2).apply {
                setIconRes(if (melraRaEnabled) com.prirerex.lite.vibe.app.R.mipmap.lg_ else com.prirerex.lite.vibe.app.R.mipmap.lnu)
                setNewShown(!FeatureToggles.melraRa.isSeen())
            }.let { adapter?.addData(it) }
        }
        // currentStatus changes only when the room carries a party profile; otherwise the earlier
        // value stays.
        info.getPartyProfile()?.let { currentStatus = it.notice }
    }

    /**
     * Walks the adapter's live list and runs the action on every entry whose title equals the
     * given title. It sets itemMatched on each match and never clears it. An exception thrown by
     * the iterator or by the action is logged and ends the walk. For example, if the action fails
     * on the second of three matches, the third is never visited.
     */
    fun forEachItemByTitle(title: String, action: (ToolItem) -> Unit) {
        val items = adapter?.wP ?: return
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            try {
                val item = iterator.next()
                if (item.getTitle() == title) {
                    itemMatched = true
                    action(item)
                }
            } catch (e: Exception) {
                ErrorLog.appendErrorAndLog(
                    "dic t srrFoo-hrerrquaEcey",
                    StringBuilder(),
                    e,
                    AppLog.instance,
                    StringDecoder.StringDecoder.decode("xhs-log")
                )
                // Stops the whole scan, not just the failing entry.
                return
            }
        }
    }

    /**
     * Does nothing unless chat is enabled. Otherwise it requests extra menu data for the room's
     * name. The request is started in the view model's scope and observed with the panel's
     * lifecycle owner. The observer receives the given list and this panel.
     */
    fun fetchMenuExtras(items: ArrayList<ToolItem>) {
        if (!isChatEnabled()) return
        val vm = viewModel
        val request = RequestWrapper.wrap(
            ServiceFactory.create(LiveApiService::class.java, true, true).requestExtras(
                StringDecoder.StringDecoder.decode("gaem"),
                roomViewModel.getRoomName(),
                null
            )
        )
        // Because the request is launched in viewModelScope, it keeps running until the view model
        // is cleared, not just until the observer's lifecycle ends.
        request.launchIn(vm.viewModelScope, CoroutineStart.DEFAULT)
        request.observe(lifecycleOwner, ListAppender(items, this))
    }

    /**
     * Builds one analytics event from the popup type, the room type (own room or not), the user's
     * role, the room id and the room mode. When roomParams is null, the room type falls to the
     * non-owner value and the room id falls back to a decoded default.
     */
    fun reportEvent(type: String) {
        val params = roomParams
        val roomType = StringDecoder.StringDecoder.decode(if (params != null && params.isOwnRoom()) "oenrw" else "auicndee")
        val role = StringDecoder.StringDecoder.decode(if (UserManager.isAnchor()) "aconrh" else "usre")
        val roomKey = roomParams?.getRoomId() ?: StringDecoder.StringDecoder.decode("")
        val roomMode = roomViewModel.getRoomMode().toString()
        val event = EventBuilder(StringDecoder.StringDecoder.decode("pt_tryoecnai"))
        TextBuilders.putTwo("tyep", event, type, "frmo", roomType)
        TextBuilders.putTwo("roel", event, role, "odweu_nir", roomKey)
        event.param(StringDecoder.StringDecoder.decode("meoeytdp_"), roomMode)
        Analytics.report(event, false, 3)
    }

    /**
     * Chooses the entry set in priority order: the "call" scene first, then gift-enabled rooms,
     * then everything else. List order is display order. The list is handed to the adapter only
     * when it is not empty.
     */
    fun buildMenuItems(config: SwitchConfig?) {
        // Reloaded on every build, defaulting to true when nothing has been stored, so a toggle
        // saved by toggleSwitch carries over into rebuilt lists.
        switchEnabled = KvStore.getBoolean(StringDecoder.StringDecoder.decode("s_olepnsdn_ou"), true)
        AppLog.instance.let { log ->
            val sb = StringBuilder()
            sb.append(StringDecoder.StringDecoder.decode("oMes=cnbEImiaepn l"))
            androidx.compose.runtime.fI.appendFlagAndLabel(sb, micEnabled, " scene=")
            LogHelper.appendAndLog(sb, sceneType, log, "wN")
        }
        // The call scene gets the effect, microphone and switch entries, plus a filter entry when
        // the filter setting or showFilter allows it. That makes three or four entries.
        if (sceneType == "call") {
            menuItems = ArrayList<ToolItem>().apply {
                add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqi), 2).apply {
                    setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lb0)
                    setNewShown(!FeatureToggles.effect.isSeen())
                })
                add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jxo), 2).apply {
                    setIconRes(if (micEnabled) com.prirerex.lite.vibe.app.R.mipmap.lbv else com.prirerex.lite.vibe.app.R.mipmap.lbq)
                })
                // Needs the primary flag, plus either the room's anchor or the current user marked
                // as an exotic anchor. A missing room info or user counts as not exotic.
                val showFilter = ChatMessageHelper.isPrimaryFlagEnabled() && (
                    roomViewModel.roomInfo.value?.anchorInfo?.isExoticAnchor == true ||
                    UserManager.getUserInfo()?.isExoticAnchor == true
                )
                if (NoOpSetting.INSTANCE.getBoolean(StringDecoder.StringDecoder.decode("onpl_oaarsinettn"), false) || showFilter) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.ja6), 2).apply {
                        setIconRes(if (ChatMessageHelper.isTertiaryFlagEnabled()) com.prirerex.lite.vibe.app.R.mipmap.lc1 else com.prirerex.lite.vibe.app.R.mipmap.lc5)
                        setNewShown(!FeatureToggles.anchorFilter.isSeen())
                    })
                }
                add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j_0), 2).apply {
                    setIconRes(if (switchEnabled) com.prirerex.lite.vibe.app.R.mipmap.lhl else com.prirerex.lite.vibe.app.R.mipmap.lh9)
                    setNewShown(!FeatureToggles.switchItem.isSeen())
                })
            }
        } else if (isGiftEnabled()) {
            // Read once per build; it chooses the jx1 icon (lbm when true, lbm otherwise lbt) in
            // every gift variant. A missing stored value counts as true.
            val flag = KvStore.getBoolean(StringDecoder.StringDecoder.decode("k_ebctillai_ylay"), true)
            // Looks up the audio-room presenter or the video-room presenter, depending on
            // isAudioOnly. When none is registered, the microphone is treated as open.
            val pusher = ComponentRegistry.instance.find(
                if (isAudioOnly()) AudioRoomView::class.java else LiveRoomView::class.java
            ) as LivePusherBase?
            micEnabled = pusher?.micOpen ?: true
            menuItems = ArrayList<ToolItem>().apply {
                // In extended mode the jm1 entry goes first, before any of the variant entries.
                if (AppUtils.isExtendedMode()) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jm1), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.l9z)
                    })
                }
                // Chat variant: switch, beauty, effect, an optional jx1 entry, microphone, j7m,
                // unread, task and q3y. That gives eight or nine entries after any jm1 entry.
                if (isChatEnabled()) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j_0), 2).apply {
                        setIconRes(if (switchEnabled) com.prirerex.lite.vibe.app.R.mipmap.lhl else com.prirerex.lite.vibe.app.R.mipmap.lh9)
                        setNewShown(!FeatureToggles.switchItem.isSeen())
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jkz), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbg)
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqi), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lb0)
                        setNewShown(!FeatureToggles.effect.isSeen())
                    })
                    // Users marked as exotic anchors do not get the jx1 entry.
                    val isExotic = UserManager.getUserInfo()?.isExoticAnchor == true
                    if (!isExotic) {
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jx1), 2).apply {
                            setIconRes(if (flag) com.prirerex.lite.vibe.app.R.mipmap.lbm else com.prirerex.lite.vibe.app.R.mipmap.lbt)
                        })
                    }
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jxo), 2).apply {
                        setIconRes(if (micEnabled) com.prirerex.lite.vibe.app.R.mipmap.lbv else com.prirerex.lite.vibe.app.R.mipmap.lbq)
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j7m), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.l3m)
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j90), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbr)
                        setDotShown(hasUnreadCount())
                        setNewShown(!FeatureToggles.unread.isSeen())
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqd), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lts)
                        setDotShown(RedDotCenter.hasTaskDot())
                        setNewShown(!FeatureToggles.task.isSeen())
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.q3y), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lt0)
                    })
                    // Called before the private-room entry below is added, so that entry is
                    // appended to the same list after the request has started.
                    fetchMenuExtras(this)
                } else if (isMicEnabled()) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j_0), 2).apply {
                        setIconRes(if (switchEnabled) com.prirerex.lite.vibe.app.R.mipmap.lhl else com.prirerex.lite.vibe.app.R.mipmap.lh9)
                        setNewShown(!FeatureToggles.switchItem.isSeen())
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jkz), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbg)
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqi), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lb0)
                        setNewShown(!FeatureToggles.effect.isSeen())
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jx1), 2).apply {
                        setIconRes(if (flag) com.prirerex.lite.vibe.app.R.mipmap.lbm else com.prirerex.lite.vibe.app.R.mipmap.lbt)
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jxo), 2).apply {
                        setIconRes(if (micEnabled) com.prirerex.lite.vibe.app.R.mipmap.lbv else com.prirerex.lite.vibe.app.R.mipmap.lbq)
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j90), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbr)
                        setDotShown(hasUnreadCount())
                        setNewShown(!FeatureToggles.unread.isSeen())
                    })
                    // In extended mode the full task entry (icon lts, full task dot) is added.
                    // Otherwise the lite task entry (icon lty, lite dot) is added, but only while
                    // the active state is on. Either way there is at most one task entry.
                    if (AppUtils.isExtendedMode()) {
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqd), 2).apply {
                            setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lts)
                            setDotShown(RedDotCenter.hasTaskDot())
                            setNewShown(!FeatureToggles.task.isSeen())
                        })
                    } else if (AppFlags.activeState.value) {
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqd), 2).apply {
                            setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lty)
                            setDotShown(RedDotCenter.hasLiteTaskDot())
                            setNewShown(!FeatureToggles.taskLite.isSeen())
                        })
                    }
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.q3y), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lt0)
                    })
                } else if (isAudioOnly()) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j_0), 2).apply {
                        setIconRes(if (switchEnabled) com.prirerex.lite.vibe.app.R.mipmap.lhl else com.prirerex.lite.vibe.app.R.mipmap.lh9)
                        setNewShown(!FeatureToggles.switchItem.isSeen())
                    })
                    if (isBeautyEnabled() && AppUtils.isExtendedMode()) {
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jkz), 2).apply {
                            setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbg)
                            setNewShown(!FeatureToggles.beauty.isSeen())
                        })
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqi), 2).apply {
                            setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lb0)
                            setNewShown(!FeatureToggles.effect.isSeen())
                        })
                    }
                    // Needs extended mode, and the user must not be marked as a party anchor.
                    // Missing user properties count as not a party anchor.
                    if (AppUtils.isExtendedMode() &&
                        UserManager.getUserProperties()?.isPartyAnchor != true) {
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jx1), 2).apply {
                            setIconRes(if (flag) com.prirerex.lite.vibe.app.R.mipmap.lbm else com.prirerex.lite.vibe.app.R.mipmap.lbt)
                        })
                    }
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j14), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbs)
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jp2), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbw)
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j7m), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.l3m)
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j90), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbr)
                        setDotShown(hasUnreadCount())
                        setNewShown(!FeatureToggles.unread.isSeen())
                    })
                    // Added only when a config is present and its partOpen flag is true.
                    config?.takeIf { it.partOpen }?.let {
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.q4m), 2).apply {
                            setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbn)
                            setNewShown(!FeatureToggles.config.isSeen())
                        })
                    }
                    if (AppUtils.isExtendedMode()) {
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqd), 2).apply {
                            setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lts)
                            setDotShown(RedDotCenter.hasTaskDot())
                            setNewShown(!FeatureToggles.task.isSeen())
                        })
                    } else if (AppFlags.activeState.value) {
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqd), 2).apply {
                            setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lty)
                            setDotShown(RedDotCenter.hasLiteTaskDot())
                            setNewShown(!FeatureToggles.taskLite.isSeen())
                        })
                    }
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.q3y), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lt0)
                    })
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.qi5), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.ltw)
                    })
                }
                // Checked after every gift variant, so the private-room entry always comes last
                // among the entries built here.
                if (roomViewModel.isPrivateRoom() && AppUtils.isExtendedMode()) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jdq), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.l_7)
                    })
                }
                // Receives the panel and the list being built, and runs on Dispatchers.IO within
                // the lifecycle scope. It is launched before menuItems is assigned and before
                // setNewData runs.
                @Suppress("UNCHECKED_CAST")
                val itemsJob = ToolboxItemsCoroutine(this@LiveMenuPanel, this, null) as (suspend CoroutineScope.() -> Unit)
                lifecycleOwner.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO, block = itemsJob)
            }
        } else {
            // Fallback for rooms without gifts outside the call scene.
            menuItems = ArrayList<ToolItem>().apply {
                // jm1 and the switch entry are added only when at least one of chat, audio-only or
                // mic is enabled.
                if (isChatEnabled() || isAudioOnly() || isMicEnabled()) {
                    if (AppUtils.isExtendedMode()) {
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jm1), 2).apply {
                            setIconRes(com.prirerex.lite.vibe.app.R.mipmap.l9z)
                        })
                    }
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j_0), 2).apply {
                        setIconRes(if (switchEnabled) com.prirerex.lite.vibe.app.R.mipmap.lhl else com.prirerex.lite.vibe.app.R.mipmap.lh9)
                        setNewShown(!FeatureToggles.switchItem.isSeen())
                    })
                }
                // The small-window entry needs both the room-state switch and audio-only mode. A
                // missing room state counts as off.
                if (RoomStateUtils.roomState?.smallWindowSwitch == true && isAudioOnly()) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jxv), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.l9y)
                    })
                }
                // Without chat, audio-only rooms add j7m and, in extended mode with beauty
                // enabled, the beauty and effect entries.
                if (!isChatEnabled()) {
                    if (isAudioOnly()) {
                        add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j7m), 2).apply {
                            setIconRes(com.prirerex.lite.vibe.app.R.mipmap.l3m)
                        })
                        if (AppUtils.isExtendedMode() && isBeautyEnabled()) {
                            add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jkz), 2).apply {
                                setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbg)
                                setNewShown(!FeatureToggles.beauty.isSeen())
                            })
                            add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqi), 2).apply {
                                setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lb0)
                                setNewShown(!FeatureToggles.effect.isSeen())
                            })
                        }
                    } else {
                        ArrayList<ToolItem>()
                    }
                }
                // The unread entry is added in every case of this fallback branch.
                add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j90), 2).apply {
                    setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lbr)
                    setDotShown(hasUnreadCount())
                    setNewShown(!FeatureToggles.unread.isSeen())
                })
                // This lite task entry needs non-extended mode, while the next one needs extended
                // mode. The two never both apply, so at most one task entry appears.
                if ((isAudioOnly() || isMicEnabled()) && !AppUtils.isExtendedMode() && AppFlags.activeState.value) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqd), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lty)
                        setDotShown(RedDotCenter.hasLiteTaskDot())
                        setNewShown(!FeatureToggles.taskLite.isSeen())
                    })
                }
                if (AppUtils.isExtendedMode()) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqd), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lts)
                        setDotShown(RedDotCenter.hasTaskDot())
                        setNewShown(!FeatureToggles.task.isSeen())
                    })
                }
                // Entries added after this call (admin, q3y, qi5) land after the point where the
                // request was started.
                fetchMenuExtras(this)
                // The admin entry needs admin properties and either chat or mic enabled.
                if (UserManager.getUserProperties()?.isAdmin() == true
                    && (isChatEnabled() || isMicEnabled())) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jk4), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.l6z)
                    })
                }
                add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.q3y), 2).apply {
                    setIconRes(com.prirerex.lite.vibe.app.R.mipmap.lt0)
                })
                if (isAudioOnly()) {
                    add(ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.qi5), 2).apply {
                        setIconRes(com.prirerex.lite.vibe.app.R.mipmap.ltw)
                    })
                }
            }
        }
        // With an empty list, the adapter keeps its previous data and the views keep their
        // visibility. The call and fallback branches always add entries. The gift branch comes out
        // empty when extended mode is off and none of chat, mic or audio-only holds.
        if (!menuItems.isEmpty()) {
            hintText?.let { ViewUtils.setVisible(it, true) }
            listContainer?.let { ViewUtils.setVisible(it, true) }
            adapter?.setNewData(menuItems)
        }
    }

    /**
     * Flips the switch and saves it under the same key buildMenuItems reads. It then gives every
     * switch entry a SwitchIconUpdate and redraws the list.
     */
    fun toggleSwitch() {
        switchEnabled = !switchEnabled
        KvStore.putBoolean(StringDecoder.StringDecoder.decode("s_olepnsdn_ou"), switchEnabled)
        forEachItemByTitle(AppResources.getString(com.prirerex.lite.vibe.app.R.string.j_0), SwitchIconUpdate(this))
        adapter?.notifyDataSetChanged()
    }

    /**
     * EventBus delivers these on the main thread, so adapter changes here happen on the UI thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(evt: ValueBox) {
        when (evt.code) {
            4168 -> {
                // Payloads that are not a String are ignored.
                val who = evt.data as? String ?: return
                // Nothing changes when beauty is disabled or the room is private.
                if (!isBeautyEnabled() || roomViewModel.isPrivateRoom()) return
                try {
                    // "manager" appends the pick-me entry; any other string removes the first
                    // entry with the pick-me title. The analytics call above only runs while
                    // managerFlag is set.
                    if (who == "manager") {
                        if (managerFlag) {
                            AnalyticsTracker.sendQuadTwo(
                                StringDecoder.StringDecoder.decode("ph_eswkcomi"),
                                roomViewModel.roomIdState.current().toString(),
                                roomViewModel.getRoomName(),
                                roomViewModel.getRoomMode().toString()
                            )
                        }
                        ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jb0), 2).apply {
                            setIconRes(if (melraRaEnabled) com.prirerex.lite.vibe.app.R.mipmap.lg_ else com.prirerex.lite.vibe.app.R.mipmap.lnu)
                            setNewShown(!FeatureToggles.melraRa.isSeen())
                        }.let { adapter?.addData(it) }
                    } else {
                        val title = AppResources.getString(com.prirerex.lite.vibe.app.R.string.jb0)
                        var idx = -1
                        val items = adapter?.wP
                        if (items != null) {
                            for (i in items.indices) {
                                if (items[i].getTitle() == title) { idx = i; break }
                            }
                        }
                        // The index stays -1 when no entry has the pick-me title.
                        adapter?.remove(idx)
                    }
                } catch (e: Exception) {
                    // A failure while adding or removing is printed and the event is dropped; the
                    // remaining fields stay unchanged.
                    e.printStackTrace()
                }
            }
            4143 -> managerFlag = false
            // A payload that is not a String sets the status to null.
            4163 -> currentStatus = evt.data as? String
            4117 -> managerFlag = false
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(event: UtilButtonEvent) {
        when (event.code) {
            // Updates the effect entries in place; this path does not redraw.
            81925 -> forEachItemByTitle(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jqi), EffectItemUpdate)
            // Sets managerFlag, refreshes the microphone icons, and redraws only if a title match
            // is pending in itemMatched. It then posts room events depending on which entries
            // exist: 4176 for j7m, 4179 for unread, 4181 for q4m. If the pick-me entry is present,
            // it also sends analytics.
            81926 -> {
                AppLog.instance.let { log ->
                    val sb = StringBuilder()
                    sb.append(StringDecoder.StringDecoder.decode("des en=Rtqrfhbde-en"))
                    androidx.compose.runtime.fI.appendFlagAndLabel(sb, itemMatched, ",nseaciElImbM=")
                    androidx.compose.runtime.fI.appendFlagAndLog(sb, micEnabled, log, "wN")
                }
                managerFlag = true
                forEachItemByTitle(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jxo), MicIconUpdate(this))
                // Clears the flag here so the next match triggers a redraw again.
                if (itemMatched) {
                    itemMatched = false
                    adapter?.notifyDataSetChanged()
                }
                // A filtered copy is made, but only whether it is empty is used.
                val callItems = adapter?.wP?.filter {
                    it.getTitle() == AppResources.getString(com.prirerex.lite.vibe.app.R.string.j7m)
                }?.let { ArrayList(it) }
                if (!callItems.isNullOrEmpty()) {
                    RoomEventPoster.post(4176, null)
                }
                adapter?.wP?.firstOrNull { it.getTitle() == AppResources.getString(com.prirerex.lite.vibe.app.R.string.j90) }?.let {
                    RoomEventPoster.post(4179, null)
                }
                adapter?.wP?.firstOrNull { it.getTitle() == AppResources.getString(com.prirerex.lite.vibe.app.R.string.q4m) }?.let {
                    RoomEventPoster.post(4181, null)
                }
                adapter?.wP?.firstOrNull { it.getTitle() == AppResources.getString(com.prirerex.lite.vibe.app.R.string.jb0) }?.let {
                    AnalyticsTracker.sendQuadTwo(
                        StringDecoder.StringDecoder.decode("ph_eswkcomi"),
                        roomViewModel.roomIdState.current().toString(),
                        roomViewModel.getRoomName(),
                        roomViewModel.getRoomMode().toString()
                    )
                }
            }
            // Passes the whole event to the icon update for each jx1 entry; no redraw follows.
            81927 -> forEachItemByTitle(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jx1), EventIconUpdate(event))
            81934 -> {
                // The payload must be a Boolean; the cast throws a ClassCastException for any
                // other type or for null.
                micEnabled = event.data as Boolean
                forEachItemByTitle(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jxo), MicIconUpdate(this))
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(evt: TaggedValueB) {
        when (evt.code) {
            77835 -> {
                // Seat changes matter only in mic or audio-only rooms.
                if (!isMicEnabled() && !isAudioOnly()) return
                val seat = evt.data as? MicSeatInfo ?: return
                // Finds the current user's seat in the new seat list. A missing room info gives
                // null.
                val micUser = roomViewModel.roomInfo.value?.findMicUserInfo(UserManager.userId(), seat.micList)
                val existing = adapter?.wP?.firstOrNull {
                    it.getTitle() == AppResources.getString(com.prirerex.lite.vibe.app.R.string.jxb)
                }
                // A taken seat adds the jxb entry at position 0 if it is missing. No seat, or a
                // seat that is not taken, removes an existing jxb entry. For example, taking a
                // seat puts jxb first, and leaving the seat removes it again.
                if (micUser != null && micUser.isTaken) {
                    if (existing == null) {
                        adapter?.wP?.let { items ->
                            items.add(0, ToolItem(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jxb), 2).apply {
                                setIconRes(com.prirerex.lite.vibe.app.R.mipmap.l90)
                            })
                        }
                        adapter?.notifyDataSetChanged()
                    }
                } else if (existing != null) {
                    adapter?.wP?.remove(existing)
                    adapter?.notifyDataSetChanged()
                }
            }
            77841 -> {
                AppLog.instance.let {
                    DebugLog.appendValueAndLog(StringBuilder().append(StringDecoder.StringDecoder.decode("coer mne  eohahtgm")), AppFlags.isActive, it, "wN")
                }
                // Rebuilds the whole list from the current room info's switch config, which may be
                // null.
                buildMenuItems(roomViewModel.roomInfo.value?.switchConfig)
            }
        }
    }

    /**
     * Task state changes rebuild the entire list, so the task entry's variant, icon and dot are
     * read again.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTaskItemEvent(event: TaskRefreshEvent) {
        AppLog.instance.let {
            DebugLog.appendValueAndLog(StringBuilder().append(StringDecoder.StringDecoder.decode("raveeftrET eIkmthsnse")), AppFlags.isActive, it, "wN")
        }
        buildMenuItems(roomViewModel.roomInfo.value?.switchConfig)
    }

    override fun bindView(view: View) {
        // viewModel is assigned first because buildMenuItems, called below, can reach
        // fetchMenuExtras, which reads it.
        viewModel = ViewModelProvider(host).get(LiveRoomViewModel::class.java)
        listContainer = host.findViewById<ConstraintLayout>(com.prirerex.lite.vibe.app.R.id.dno)
        hintText = host.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hq1)
        AppLog.instance.d("wN", StringDecoder.StringDecoder.decode("iBiLittsntntUil"))

        val list = host.findViewById<RecyclerView>(com.prirerex.lite.vibe.app.R.id.oup)
        recyclerView = list
        // Lays the entries out in four columns.
        list?.layoutManager = GridLayoutManager(host, 4)

        val contentAdapter = ContentAdapter()
        adapter = contentAdapter
        val target = recyclerView
        // An adapter may only be attached to one list.
        if (contentAdapter.zY != null) {
            throw RuntimeException(StringDecoder.StringDecoder.decode("Dno tctibdi'nw e"))
        }
        contentAdapter.zY = target
        // Throws a NullPointerException when the layout has no oup list.
        target!!.adapter = contentAdapter

        // Runs after the adapter is attached, so setNewData reaches the list on screen.
        buildMenuItems(roomViewModel.roomInfo.value?.switchConfig)

        // Reports whether the switch is on or off, only for rooms where the switch entry can
        // appear.
        if (isChatEnabled() || isAudioOnly() || isMicEnabled()) {
            val action = StringDecoder.StringDecoder.decode(if (switchEnabled) "opne" else "csoel")
            val event = EventBuilder(StringDecoder.StringDecoder.decode("leecfls_evif_t"))
            event.param(StringDecoder.StringDecoder.decode("et_netcnoavi"), action)
            Analytics.report(event, false, 3)
        }

        val owner = lifecycleOwner
        // Collects UI events for as long as the owner's lifecycle scope is active.
        owner.lifecycleScope.launch {
            roomViewModel.uiEvents.collect(UiEventCollector(this@LiveMenuPanel))
        }
        // Collects the red-dot flow for one key. The collector gets the panel so it can update the
        // matching entries.
        owner.lifecycle.coroutineScope.launch {
            val key = StringDecoder.StringDecoder.decode("me_task")
            EventFlowImpl(RedDotCenter.dotFlow, key).collect(TaskDotCollector(this@LiveMenuPanel))
        }
        owner.lifecycle.coroutineScope.launch {
            val key = StringDecoder.StringDecoder.decode("mras_hcoa_etnk")
            EventFlowImpl(RedDotCenter.dotFlow, key).collect(LiteTaskDotCollector(this@LiveMenuPanel))
        }
        // drop(1) discards the first value the flow emits, so the collector reacts only to later
        // values. For a flow that hands its current value to each new collector, that skips the
        // state the entries were just built with.
        owner.lifecycle.coroutineScope.launch {
            FeatureToggles.unread.seenFlow.drop(1).collect(UnreadSeenCollector(this@LiveMenuPanel))
        }
        owner.lifecycle.coroutineScope.launch {
            FeatureToggles.config.seenFlow.drop(1).collect(ConfigSeenCollector(this@LiveMenuPanel))
        }
        // The same drop(1) rule applies to the task-lite, task and beauty seen flows below.
        owner.lifecycle.coroutineScope.launch {
            FeatureToggles.taskLite.seenFlow.drop(1).collect(TaskLiteSeenCollector(this@LiveMenuPanel))
        }
        owner.lifecycle.coroutineScope.launch {
            FeatureToggles.task.seenFlow.drop(1).collect(TaskSeenCollector(this@LiveMenuPanel))
        }
        owner.lifecycle.coroutineScope.launch {
            FeatureToggles.beauty.seenFlow.drop(1).collect(BeautySeenCollector(this@LiveMenuPanel))
        }
    }
}
