/*
 * Drives the live-room gift animations for one screen. It locates the streamer gift layout and the
 * optional mic and super-lucky animation views once a view is bound. Each call to showGift becomes
 * a StreamerGift queued on that layout, and EventBus events clear, pause or resume animations or
 * play super-lucky wins. onViewBound must run before the other methods, since viewModel and
 * streamerLayout are lateinit and are set only there. Gifts and super-lucky events are dropped
 * when the host activity is finishing or is not the top activity.
 */
package app.live.gift2

import org.greenrobot.eventbus.Subscribe
import android.animation.Animator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.banner3.GiftSendViewModel
import app.banner4.SuperLuckyGiftMagicTask
import app.call5.LogHelper
import StringDecoder.StringDecoder
import app.core4.ActivityTracker
import app.core4.Logger
import app.dialog.internal.ViewUtils
import app.text.LogText
import app.event2.BindEventBus as EventSubscriber
import app.live.ctrl.ValueBox
import app.live.room5.GiftOverlayFragment
import app.model.data.CountBox
import app.model.data.StreamerGiftOrder
import app.model7.TaggedValueB
import app.service.ServiceLocator
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.ui14.ViewController
import com.prirerex.lib.gift.view.LiveRoomGiftStreamerLayout
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.BatchGiftDetails
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.LuckyGiftWon
import com.prirerex.lite.vibe.app.lib_commons.model.SuperLuckyGiftItem
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.prirerex.lite.vibe.app.live.view.MicMagicAnimView
import com.prirerex.lite.vibe.app.live.view.SuperLuckyGiftMagicAnimView
import com.prirerex.lite.vibe.app.live.view.SuperLuckyWinAnimView
import gift.ui.GiftDisplay
import org.greenrobot.eventbus.ThreadMode

@EventSubscriber
class LiveGiftController(view: View, lifecycleOwner: LifecycleOwner) : ViewController(view, lifecycleOwner, true) {
    /**
     * Activity-scoped, so this is the same GiftSendViewModel instance that any other
     * ViewModelProvider(activity) caller in that activity gets; it is set in onViewBound.
     */
    private lateinit var viewModel: GiftSendViewModel
    /**
     * AppJointLuckyLookup is called once, on the first read, and the result is cached for this
     * controller; that first read happens in the log line of onSuperLuckyGiftAnimEvent.
     */
    private val luckyLookup by lazy(AppJointLuckyLookup)
    lateinit var streamerLayout: LiveRoomGiftStreamerLayout
    /**
     * Stays null unless the owner is a GiftOverlayFragment, so the mic-room animation calls below
     * use safe calls and do nothing when it is absent.
     */
    private var micMagicView: MicMagicAnimView? = null
    private var superLuckyMagicView: SuperLuckyGiftMagicAnimView? = null
    private var superLuckyWinView: SuperLuckyWinAnimView? = null

    override fun onViewBound(view: View) {
        viewModel = ViewModelProvider(activity).get(GiftSendViewModel::class.java)
        streamerLayout = activity.findViewById(R.id.gift_streamer_layout)
        superLuckyMagicView = activity.findViewById(R.id.super_lucky_gift_magic_anim_view)
        superLuckyWinView = activity.findViewById(R.id.super_lucky_win_anim_view)
        if (owner is GiftOverlayFragment) {
            micMagicView = view.findViewById(R.id.mic_magic_anim_view)
        }
        ViewUtils.setTopMargin(streamerLayout, ViewAndNetUtil.dpToPxFloat(10).toInt())
    }

    /**
     * Tears down every gift animation on screen. It clears the remembered recent gift, hides and
     * empties the streamer layout, and cancels each running animator with its pending messages. It
     * then empties the mic animation queues and finally hides the GiftDisplay service's display
     * over this activity.
     */
    fun releaseAnimations() {
        Logger.ErrorLogger.debug(StringDecoder.decode("GartCreerfteSllirnotom"), StringDecoder.decode("calaaDetr"))
        if (viewModel.recentGift != null) {
            viewModel.recentGift = null
        }
        val layout = streamerLayout
        layout.luckyRewardPending = true
        ViewUtils.makeInvisible(layout)
        layout.clearAll()
        // Index i selects both the message id cancelled, i + 99 (99 for the first animator), and
        // the slot passed to slideOutView, before the animator itself is cancelled.
        layout.animators.forEachIndexed { i, item ->
            val anim = item as Animator
            if (layout.debugLogging) {
                val tag = Logger.ErrorLogger
                val prefix = StringDecoder.decode("LGaorRemrSievotemfit")
                LogHelper.logInfo("rldeivnl=mAomAixene ", StringBuilder(), i, tag, prefix)
            }
            layout.cancelMessages(i + 99)
            LiveRoomGiftStreamerLayout.slideOutView(layout, i, false, 12)
            anim.cancel()
        }
        if (micMagicView != null) {
            val mmav = micMagicView
            if (mmav != null) {
                mmav.clearQueues()
            }
        }
        val service: GiftDisplay = ServiceLocator.getService(GiftDisplay::class.java)
        // The gift display service's display over this activity is hidden after the local
        // animations are cleared.
        service.hide(activity)
    }

    /**
     * True when this controller's activity is not the one ActivityTracker reports on top; gift and
     * super-lucky events are then dropped rather than animated.
     */
    val isForeignFragment: Boolean
        get() = activity != ActivityTracker.topActivity

    /**
     * Builds a StreamerGift from the raw fields and queues it on the streamer layout; nothing is
     * queued if the activity is finishing or is not on top.
     */
    fun showGift(userAvatar: String?, userNickname: String?, senderUid: String?, senderGender: String, targetNickname: String, targetUid: String?, comboId: String?, comboTotal: Int, singleComboGiftTotal: Int, self: Boolean, comboLuckyGift: ComboLuckyGift?, portraitFrameType: String?, portraitFrameUrl: String?, sendAllMic: Boolean, targetUserList: MutableList<BatchGiftDetails>?, roomType: Int?, luckyGiftType: Int, luckyGiftWonList: MutableList<LuckyGiftWon>?, giftAmount: Int, superLuckyGiftList: MutableList<SuperLuckyGiftItem>?, giftInfo: GiftInfo) {
        if (ActivityHelper.isActivityFinished(activity)) {
            Logger.ErrorLogger.debug(StringDecoder.decode("GartCreerfteSllirnotom"), StringDecoder.decode("ilsrlreag ulIten"))
            return
        }
        if (isForeignFragment) {
            Logger.ErrorLogger.debug(StringDecoder.decode("GartCreerfteSllirnotom"), StringDecoder.decode("ccot:tTneyurN A rouptrtiponiervtt") + ActivityTracker.topActivity + StringDecoder.decode(" :crneutr") + activity)
            return
        }
        val tag = StringDecoder.decode("GartCreerfteSllirnotom")
        val builder = StringBuilder()
        LogText.appendFields("staofrbtt=amroedDiec IGemtaS", builder, comboId, " uomobo=tCcn", comboTotal)
        Logger.ErrorLogger.debug(tag, builder.append(StringDecoder.decode(" ep=oTmryo")).append(roomType).append(StringDecoder.decode(" enrnreGeesdd=")).append(senderGender).toString())
        val streamerGift: StreamerGift = StreamerGift()
        streamerGift.userAvatar = userAvatar
        streamerGift.userNickname = userNickname
        streamerGift.senderUid = senderUid
        streamerGift.targetNickname = targetNickname
        streamerGift.targetUid = targetUid
        streamerGift.portraitFrameType = portraitFrameType
        streamerGift.portraitFrameUrl = portraitFrameUrl
        streamerGift.comboId = comboId
        streamerGift.senderGender = senderGender
        streamerGift.giftInfo = giftInfo
        streamerGift.comboTotal = comboTotal
        // This is the combo count before this send: with comboTotal 10 and singleComboGiftTotal 3
        // it is 7.
        streamerGift.currentCombo = comboTotal - singleComboGiftTotal
        streamerGift.singleComboGiftTotal = singleComboGiftTotal
        streamerGift.isSelf = self
        streamerGift.comboLuckyGift = comboLuckyGift
        streamerGift.isSendAllMic = sendAllMic
        streamerGift.targetUserList = targetUserList
        // Room types 1, 2 and 3 count as mic rooms; any other value, including null, does not.
        streamerGift.isMicRoom = roomType == 1 || roomType == 2 || roomType == 3
        streamerGift.roomType = roomType
        streamerGift.setSenderAvatar()
        streamerGift.luckyGiftType = luckyGiftType
        streamerGift.luckyGiftWonList = luckyGiftWonList
        streamerGift.giftAmount = giftAmount
        streamerGift.superLuckyGiftList = superLuckyGiftList
        // A winning super-lucky gift is queued twice. First comes a copy flagged winSuperLucky,
        // whose comboId has the current time in milliseconds appended (comboId c1 at 123 ms gives
        // c1123; a null comboId gives null123). This keeps it from sharing a combo with the
        // regular entry queued next.
        if (streamerGift.isWinningSuperLuckyGift()) {
            val winSg = streamerGift.copy()
            winSg.comboId = StringBuilder().append(comboId).append(System.currentTimeMillis()).toString()
            winSg.winSuperLucky = true
            streamerLayout.enqueueGift(winSg, self)
        }
        streamerLayout.enqueueGift(streamerGift, self)
        ViewUtils.show(streamerLayout)
        Logger.ErrorLogger.debug(StringDecoder.decode("GartCreerfteSllirnotom"), StringDecoder.decode("sgaTiioMmya tteaMmni=ecAorcpD") + roomType)
        // Uses the same room types as isMicRoom; micMagicView is null outside a
        // GiftOverlayFragment, so nothing plays there.
        if (roomType == 1 || roomType == 2 || roomType == 3) {
            micMagicView?.setData(streamerGift)
        }
    }

    /**
     * Codes 4099 and 4109 both clear every animation through releaseAnimations; any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(eu: ValueBox) {
        when (eu.code) {
            4099 -> {
                Logger.ErrorLogger.log(StringDecoder.decode("GartCreerfteSllirnotom"), StringDecoder.decode("EAVETO_ELVONER_M"))
                releaseAnimations()
            }
            4109 -> {
                Logger.ErrorLogger.log(StringDecoder.decode("GartCreerfteSllirnotom"), StringDecoder.decode("lienevd "))
                releaseAnimations()
            }
        }
    }

    /**
     * 77849 pauses the mic animation view. 77850 unpauses it and drains its queue only when it had
     * been paused, so a resume without a prior pause drains nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(eu: TaggedValueB) {
        when (eu.code) {
            77849 -> micMagicView?.paused = true
            77850 -> {
                val mmv = micMagicView ?: return
                val wasPaused = mmv.paused
                mmv.paused = false
                if (wasPaused) mmv.drainQueue()
            }
        }
    }

    /**
     * Shows a super-lucky win on the win view. For the sender's own gift in room type 0 or 2, it
     * also schedules the magic animation one second later on the magic view's handler. The event
     * is ignored when the activity is finishing or not on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperLuckyGiftAnimEvent(bmq: StreamerGiftOrder) {
        if (ActivityHelper.isActivityFinished(activity)) return
        if (isForeignFragment) {
            Logger.ErrorLogger.debug(StringDecoder.decode("GartCreerfteSllirnotom"), StringDecoder.decode("ouAttyrort ctruintotcEnTpyciuLet feekrtnvSr:uniG NvmApepoin") + ActivityTracker.topActivity + StringDecoder.decode(" :crneutr") + activity)
            return
        }
        Logger.ErrorLogger.debug(StringDecoder.decode("GartCreerfteSllirnotom"), StringDecoder.decode("ouAtLuGvcSinvLmerEeyee pdkeifn=cnivtle") + luckyLookup + StringDecoder.decode(" event=") + bmq)
        superLuckyWinView?.showWin(bmq.id, bmq.counts, bmq.gift)
        val type = bmq.gift.roomType
        val intInRoom = bmq.gift.isSelf && (type == 2 || type == 0)
        if (intInRoom) {
            val magic = superLuckyMagicView ?: return
            val id = bmq.id
            val counts = bmq.counts
            val gift = bmq.gift
            val lucky = luckyLookup
            // Locks on the magic view itself, so the post is serialized with any other code that
            // synchronizes on the same view.
            synchronized(magic) {
                magic.animHandler.postDelayed(SuperLuckyGiftMagicTask(magic, gift, id, lucky, counts), 1000L)
            }
        }
    }

    /**
     * Resets the super-lucky win panel for the value carried by the event, without the finishing
     * or top-activity checks used in the other handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperLuckyGiftRemoveAnimEvent(y: CountBox) {
        Logger.ErrorLogger.debug(StringDecoder.decode("GartCreerfteSllirnotom"), StringDecoder.decode("SkmEeLRmncvteenrevieyvGeoptin utf=Au") + y)
        superLuckyWinView?.resetPanel(y.value)
    }

    override fun onAttached() {}

    /**
     * Only logs; detaching does not release the animations, which happens only through
     * releaseAnimations.
     */
    override fun onDetached() {
        Logger.ErrorLogger.debug(StringDecoder.decode("GartCreerfteSllirnotom"), StringDecoder.decode("GarnieltroseeyoerDColtfo rStntrm"))
    }
}
