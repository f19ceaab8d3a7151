/*
 * Shows a paid-entry panel over a live room and tracks free preview time for each room.
 * onRoomInfoUpdated picks one of three outcomes. It can show the panel, grant free time through
 * prepareTicket and post a room event, or hide the panel. showTicket inflates the panel from a
 * ViewStub on first use, mutes the anchor's remote streams and fills in the anchor's details; its
 * buy button launches TicketPurchase on the IO dispatcher behind a dialog. Ticket state is shared
 * across panel instances through the companion's ticketEntities list, roomId and one Timer that
 * runs TicketCheckTask every 2000 ms.
 */
package app.live.room2

import StringDecoder.StringDecoder
import org.greenrobot.eventbus.Subscribe

import android.app.Dialog
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.event2.BindEventBus
import app.event2.EventBus as LiveBus
import app.config.SwitchCenter
import dialogs.DialogHelper
import app.live.ctrl.ValueBox as RoomEvent
import app.image5.ImageLoader
import live.audit.LiveRoomActions
import app.live.base.RoomPresenter
import app.proto2.SwitchType
import app.avatar.AvatarLoader
import app.live.rtc.RtcManager
import app.service.ServiceLocator
import app.live.listeners.SessionTracker
import app.message2.AnalyticsTracker.sendQuintupleEight as reportTicketEvent
import app.core4.ClickUtils
import app.core4.LevelIcons
import app.core4.Logger
import util.dp
import app.util.isActivityInvalid
import app.util.setVisibleOrGone as setVisible
import app.dialog.internal.ViewUtils

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

/**
 * 門票
 */
@BindEventBus
class LiveTicketPanel(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {
    /**
     * Stays null until showTicket first inflates the stub, and the child view fields below are set
     * only at that point, so every use of them is null-safe.
     */
    private var panelView: View? = null
    private var backgroundView: ImageView? = null
    private var avatarView: ImageView? = null
    private var buyButton: View? = null
    private var priceText: TextView? = null
    private var nameText: TextView? = null
    private var ageText: TextView? = null
    private var countryText: TextView? = null
    private var levelIcon: ImageView? = null
    /**
     * Cleared by the first prepareTicket call that finds remaining time; only that call resets
     * isDestroy on all tracked tickets.
     */
    private var first: Boolean = true
    /**
     * The running purchase coroutine; each buy tap cancels it before launching a new one.
     */
    private var job: Job? = null
    /**
     * The onTicketSwitchOn coroutine; it is cancelled on release and on every room info update.
     */
    private var switchJob: Job? = null
    /**
     * The ticket from the latest showTicket call. The buy listener is created only once, so it
     * reads this field to buy the newest ticket and not the one it captured.
     */
    private var currentTicket: TicketEntity? = null
    /**
     * Created on first access, so the cancel in onRelease creates the dialog even if it was never
     * shown.
     */
    val dialog: Dialog by lazy { DialogHelper.create(host) }
    val service by lazy { ServiceLocator.get(LiveRoomActions::class.java) }
    /**
     * Stops both coroutines and the dialog, then marks the ticket for the companion roomId as
     * destroyed without removing it from the shared list.
     */
    override fun onRelease() {
        job?.cancel()
        val job = switchJob
        job?.cancel()
        switchJob = null
        dialog.cancel()
        ticketEntities.find { it.liveId == roomId }?.let {
            it.isDestroy = true
        }
    }

    /**
     * Ticket info with a paid flag and no free time shows the panel. Free time stores the ticket
     * in the view model, posts event 4194 and hides the panel. Any other ticket info sets
     * ticketRequired and hides the panel. Without ticket info, a tracked ticket is marked invalid.
     */
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        val job = switchJob
        job?.cancel()
        switchJob = null
        // Written to the companion, so currentLiveId and TicketCheckTask see the newest room; a
        // null liveId becomes "".
        roomId = roomInfo.liveId ?: ""
        // Cleared before any branch runs, so a room that grants no free time leaves no stale
        // ticket behind.
        roomViewModel.ticket = null
        SessionTracker.ticketRequired = false
        if (!roomInfo.isRoomType0) {
            dismissWithMessage("")
            return
        }
        // Looked up before prepareTicket so an already tracked ticket is reused, keeping its
        // timing state.
        val oldVal = ticketEntities.find { it.liveId == roomInfo.liveId }
        roomInfo.ticketInfo?.let { rawInfo ->
            val liveId = roomInfo.liveId ?: ""
            val value = prepareTicket(liveId, rawInfo.freeSec, oldVal)
            value.ticketCoin = rawInfo.ticketCoins
            value.isAuto = rawInfo.isAuto
            // Returns before dismissWithMessage, so the panel shown here stays visible.
            if (rawInfo.isPaid && !value.haveFree) {
                Logger.i(StringDecoder.decode(TAG), StringDecoder.decode("skitctwoe h"))
                showTicket(value)
                return
            } else if (value.haveFree) {
                roomViewModel.ticket = value
                LiveBus.post(RoomEvent(4194, value))
                reportTicketEvent(
                    StringDecoder.decode("th_tswkcoei"),
                    roomInfo.liveId ?: "",
                    provideRoleLabel(),
                    roomViewModel.titleText.value ?: "",
                    StringDecoder.decode(if (rawInfo.isAuto) "auot" else "aconrh")
                )
            } else {
                SessionTracker.ticketRequired = true
            }
            // Both the free-time branch and the ticket-required branch reach this line and hide
            // the panel.
            dismissWithMessage(StringDecoder.decode("heem rfeivat e"))
            return
        }
        if (oldVal != null) {
            // Flagged before the IO launch; if the room later returns with ticket info,
            // prepareTicket resets this entry.
            oldVal.isInvalid = true
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                handleInvalidTicket(oldVal)
            }
        }
        dismissWithMessage(StringDecoder.decode("nttv kcei olie"))
    }

    override fun bindView(view: View) {
        // Each config of type LIVE_TICKET_SWITCH_ON replaces switchJob with a new IO coroutine,
        // unless a switching flow is active.
        SwitchCenter.instance.observe(lifecycleOwner.lifecycleScope) { config, _ ->
            if (config.type == SwitchType.LIVE_TICKET_SWITCH_ON) {
                if (roomViewModel.isSwitchingFlow.value) {
                    Logger.i(StringDecoder.decode(TAG), StringDecoder.decode("ioosenrr m wo"))
                } else {
                    switchJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        onTicketSwitchOn(this@LiveTicketPanel, config)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because showTicket touches views; only event 4192 whose ticket
     * matches the current room's liveId shows the panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: RoomEvent) {
        if (event.code == 4192) {
            val any = event.data
            if (any is TicketEntity && any.liveId == roomViewModel.roomInfo.value?.liveId) {
                showTicket(any)
                Logger.i(StringDecoder.decode(TAG), StringDecoder.decode("rotoenr    if eetumfu") + any)
            }
        }
    }

    /**
     * Reuses oldValue or creates an entry, and sets haveFree from remainingTime(ts). freeSec is
     * converted to milliseconds, so freeSec 30 gives ts 30000.
     */
    fun prepareTicket(liveId: String, freeSec: Int, oldValue: TicketEntity?): TicketEntity {
        var newTicket = oldValue
        var newTicketFlag = false
        val ts = freeSec * 1000
        if (newTicket == null) {
            newTicketFlag = true
            newTicket = TicketEntity(liveId, ts)
            Logger.i(StringDecoder.decode(TAG), StringDecoder.decode("cnvt eyaie:etild eItr") + liveId)
        }
        Logger.i(StringDecoder.decode(TAG), StringDecoder.decode("rgSn iwn:e amircefee") + newTicket.wSec + StringDecoder.decode(",ce:s") + ts)
        // An entry marked invalid by onRoomInfoUpdated is reset before its remaining time is
        // checked.
        if (newTicket.isInvalid) {
            newTicket.reset()
        }
        var remainingTime = newTicket.remainingTime(ts)
        if (remainingTime) {
            newTicket.sFlag = true
            // Backdates the start by wSec; with wSec 5000 at a clock of 100000, lastStartTs
            // becomes 95000.
            newTicket.lastStartTs = System.currentTimeMillis() - newTicket.wSec
            if (first) {
                first = false
                for (value in ticketEntities) {
                    value.isDestroy = false
                }
            }
            // the shared timer periodically checks all tracked tickets
            if (newTicketFlag) {
                // A new entry is added to the shared list on IO before the timer is ensured. An
                // existing entry is already listed, so only ensureTimer runs, and it does nothing
                // while a timer exists.
                lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    ticketEntities.add(newTicket)
                    ensureTimer()
                }
            } else {
                ensureTimer()
            }
            Logger.i(
                StringDecoder.decode(TAG),
                StringDecoder.decode("h  cwereesaSf:") + newTicket.wSec + StringDecoder.decode(",Scf:e") + newTicket.fSec
            )
        }
        // Also written when no time remains, which makes the caller's haveFree check false.
        newTicket.haveFree = remainingTime
        return newTicket
    }

    fun showTicket(ticket: TicketEntity) {
        currentTicket = ticket
        if (panelView == null) {
            // The stub is looked up only while panelView is null, because inflate replaces the
            // stub in the hierarchy. If the stub is missing, panelView stays null and the rest of
            // showTicket is skipped.
            panelView = rootView.findViewById<ViewStub>(R.id.m1i)?.let { viewStub ->
                viewStub.inflate().apply {
                    backgroundView = findViewById(R.id.obq)
                    buyButton = findViewById(R.id.m2n)
                    priceText = findViewById(R.id.hg9)
                    avatarView = findViewById<ImageView>(R.id.ivAvatar)
                    nameText = findViewById<TextView>(R.id.tvName)
                    ageText = findViewById(R.id.hbc)
                    countryText = findViewById(R.id.hbe)
                    levelIcon = findViewById(R.id.o8q)
                    // swallow taps on the panel background
                    backgroundView?.setOnClickListener { }
                    buyButton?.let { button ->
                        ClickUtils.onClick(button) {
                            // Prefers the newest ticket from showTicket over the one captured when
                            // the listener was built.
                            val ticket = currentTicket ?: ticket
                            reportTicketEvent(
                                StringDecoder.decode("ccikl"),
                                roomId,
                                provideRoleLabel(),
                                roomViewModel.titleText.value ?: "",
                                StringDecoder.decode(if (ticket.isAuto) "auot" else "aconrh")
                            )
                            job?.cancel()
                            // Shown only when not already showing and the host activity is still
                            // valid.
                            if (!dialog.isShowing && !isActivityInvalid(host)) {
                                dialog.show()
                            }
                            job = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = TicketPurchase(this@LiveTicketPanel, ticket, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        }
                    }
                }
            }
        }
        panelView?.let {
            // Has an effect only when currentLiveId matches the room info's liveId;
            // muteRemoteStreams checks this.
            muteRemoteStreams(roomViewModel.currentLiveId(), true)
            backgroundView?.let { view -> ImageLoader.loadRes(host, view, R.mipmap.sm7, 0) }
            // The room info's coin count wins over the ticket's, and the ticket's value is used
            // only when room info has none.
            priceText?.text =
                (roomViewModel.roomInfo.value?.ticketInfo?.ticketCoins?.toString() ?: ticket.ticketCoin.toString()) +
                    StringDecoder.decode("/miet")
            roomViewModel.roomInfo.value?.anchorInfo?.let { info ->
                avatarView?.let { view ->
                    ImageLoader.load(host, view, info.avatarUrl ?: "", 2f, R.mipmap.st_)
                }
                nameText?.text = info.nickname
                // A non-positive age falls back to a fixed decoded label.
                ageText?.text = (if (info.age > 0) info.age.toString() else StringDecoder.decode("18"))
                countryText?.setVisible(info.country?.isNotEmpty() == true)
                countryText?.text = info.country ?: ""
                // Visible when the age is positive or a gender flag is set, so the gender icon can
                // appear without an age.
                ageText?.setVisible(info.age > 0 || info.isMale || info.isFemale)
                ageText?.let { view ->
                    if (info.isMale) {
                        val male = AvatarLoader.getDrawable(context, R.mipmap.l7x)
                        if (male != null) {
                            view.setBackgroundResource(R.drawable.bgu)
                            view.setCompoundDrawablesRelativeWithIntrinsicBounds(male, null, null, null)
                        }
                    } else if (info.isFemale) {
                        val female = AvatarLoader.getDrawable(context, R.mipmap.l7r)
                        if (female != null) {
                            view.setBackgroundResource(R.drawable.bgz)
                            view.setCompoundDrawablesRelativeWithIntrinsicBounds(female, null, null, null)
                        }
                    } else {
                        // Clears the background and icons so a reused view keeps no gender style
                        // from an earlier anchor.
                        view.setBackgroundResource(0)
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }
                }
                // Visible only for anchorLevel of 0 or more.
                levelIcon?.setVisible(info.anchorLevel >= 0)
                levelIcon?.let { icon ->
                    LevelIcons.loadLevelIcon(info.anchorLevel, icon, true)
                }
            }
            ViewUtils.show(it)
            // Stays true while the panel is shown; dismissWithMessage sets it back to false.
            roomViewModel.canSwitch = true
            reportTicketEvent(
                StringDecoder.decode("shwo"),
                roomId,
                provideRoleLabel(),
                roomViewModel.titleText.value ?: "",
                StringDecoder.decode(if (ticket.isAuto) "auot" else "aconrh")
            )
        }
    }

    /**
     * Room type 2 and 3 get their own labels, and any other type, including null, gets the
     * default.
     */
    fun provideRoleLabel(): String {
        val roomType = roomViewModel.roomInfo.value?.roomType
        return when (roomType) {
            2 -> StringDecoder.decode("sign")
            3 -> StringDecoder.decode("dcnea")
            else -> StringDecoder.decode("all")
        }
    }

    /**
     * Works before the panel is inflated, because every view access is null-safe; an empty message
     * skips the log.
     */
    fun dismissWithMessage(message: String) {
        if (message.isNotEmpty()) {
            Logger.i(StringDecoder.decode(TAG), StringDecoder.decode("hkoisc:  iaenetedrt") + message)
        }
        backgroundView?.setImageResource(0)
        panelView?.let { ViewUtils.hide(it) }
        roomViewModel.canSwitch = false
    }

    /**
     * Does nothing without room info. It logs and returns when roomId differs from the room's
     * liveId, and a missing anchor uid becomes 0.
     */
    fun muteRemoteStreams(roomId: String, mute: Boolean) {
        roomViewModel.roomInfo.value?.let {
            if (roomId != it.liveId) {
                Logger.e(StringDecoder.decode(TAG), StringDecoder.decode("unnloIiom ec vmd"))
                return
            }
            val instance = RtcManager
            instance.muteRemoteAudioStream(it.anchorInfo?.anchorUidInt ?: 0, mute)
            instance.muteRemoteVideoStream(it.anchorInfo?.anchorUidInt ?: 0, mute)
            Logger.i(StringDecoder.decode(TAG), StringDecoder.decode("tueide:km ctt") + mute + StringDecoder.decode(",lvdIi:e") + roomId)
        }
    }

    companion object {
        private const val TAG = "xUelocootrrrsteekRhnol-iTsCm"
        @JvmField
        val ticketEntities = CopyOnWriteArrayList<TicketEntity>()
        /**
         * Read and written only under the companion's monitor, through ensureTimer and
         * refreshTimer.
         */
        private var timer: Timer? = null
        private var roomId = ""

        /** The live room the panel tracks now; TicketCheckTask compares each ticket with it. */
        val currentLiveId: String
            get() = roomId

        /** The shared check timer; TicketCheckTask cancels and clears it after repeated empty ticks. */
        var refreshTimer: Timer?
            get() = synchronized(this) { timer }
            set(value) {
                synchronized(this) { timer = value }
            }

        /**
         * Creates the timer only when none exists, with a 2000 ms first delay and a 2000 ms
         * period; after TicketCheckTask clears refreshTimer, the next call starts a new timer.
         */
        private fun ensureTimer() {
            synchronized(this) {
                if (timer == null) {
                    timer = Timer()
                    timer?.schedule(TicketCheckTask(), 2000, 2000)
                }
            }
        }
    }
}
