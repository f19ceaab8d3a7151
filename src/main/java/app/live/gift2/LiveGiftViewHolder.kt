/*
 * Drives the gift entry of a room screen. It shows or hides the gift button and free-gift badge,
 * and hands gift requests to a LiveRoomActions service it looks up when the view is bound.
 * bindView must run first, because it sets giftButton, freeGiftBadge and giftPresenter, which
 * sendGift and the event handlers then use. Most paths check AppUtils.isFirstReview and, when it
 * is true, hide the badge or skip sending. sendGift takes the giver and receiver either from the
 * private call or from the room view model, logs them, builds a MicGiftMessage and sends a
 * tracking event.
 */
package app.live.gift2

import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.event2.BindEventBus as ClassMarker
import app.chat.message.ContextHolder
import app.common.IndexedRunnable
import app.core4.Logger
import androidx.lifecycle.asFlow
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.listeners.SessionTracker
import app.live.model2.MicGiftMessage
import app.text.LogChain as LogOutput
import app.model.data.SelectionValue
import app.model.data.SendGiftStatusEvent
import app.service.ServiceLocator
import StringDecoder.StringDecoder
import app.text.LogText
import app.util.setVisibleOrGone as visibleOrGone
import app.user3.UserManager
import app.util8.AppUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.audit.LiveRoomActions
import org.greenrobot.eventbus.ThreadMode

/**
 * 礼物业务类
 */
@ClassMarker
class LiveGiftViewHolder(view: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(view, lifecycleOwner) {
    /**
     * Set in bindView; reading it before bindView has run throws.
     */
    private lateinit var giftButton: ImageView
    /**
     * Looked up in the activity rather than in the holder's view, so it can be null. Every write
     * to it uses a safe call.
     */
    @JvmField var freeGiftBadge: ImageView? = null
    /**
     * Can be null if the locator returns nothing, and onRelease clears it. Every use is a safe
     * call, so after release nothing is handed off.
     */
    @JvmField var giftPresenter: LiveRoomActions? = null
    /**
     * Read once when the holder is built; later changes to the current user are not seen here.
     */
    private val userInfo: UserInfo? = UserManager.currentUser
    /** The private room's call when this holder sits in a PrivateRoomActivity (as LiveCallButton reads it); null elsewhere. */
    val callInfo: PrivateRoomCallInfo? get() = (host as? PrivateRoomActivity)?.callInfo
    /**
     * Starts at construction, not zero, so a send within the first second after construction is
     * dropped. For example, a call 800 ms after construction gives 800 <= 1000 and is ignored.
     */
    private var lastGiftTimeMillis = System.currentTimeMillis()

    override fun bindView(view: View) {
        giftPresenter =
            ServiceLocator.get(LiveRoomActions::class.java) as LiveRoomActions?
        giftButton = view.findViewById(R.id.o7l)
        // Read once so the button, the badge and the start-up send all follow the same review
        // state.
        val isFirstReview = AppUtils.isFirstReview()
        giftButton.visibleOrGone(!isFirstReview)
        freeGiftBadge = activity.findViewById<ImageView>(R.id.o4q)?.apply {
            // In review mode the badge is forced to GONE. Otherwise the layout's own visibility is
            // kept until a send-status event changes it.
            visibility = if (isFirstReview) View.GONE else visibility
        }
        if (!isFirstReview) {
            ContextHolder.scopeOf(lifecycleOwner).launch {
                updateSendGiftFreeCountInfo()
            }
        }
        giftButton.setOnClickListener(GiftButtonClickListener(giftButton, this))

        // The automatic send at start needs the room params flag and no review mode. The gift-bag
        // flag becomes false when roomParams is null.
        if (roomParams?.isShowGiftAtStart == true) {
            if (!isFirstReview) {
                val showGiftBag = roomParams?.isShowGiftBagAtStart ?: false
                ContextHolder.scopeOf(lifecycleOwner).launch {
                    Logger.ErrorLogger.d(
                        StringDecoder.decode("dinqtoooRCorfrlntteGmlB-"),
                        StringDecoder.decode("strniGtinf owar w t  gamtoftiohs oai")
                    )
                    // wait until room info is available
                    val roomInfoJob = launch {
                        // Suspends until the LiveData holds a non-null room. If that never
                        // happens, the send waits until the scope is cancelled.
                        roomViewModel.roomInfo.asFlow().first { it != null }
                    }
                    // Both child jobs run at the same time, so the wait is the longer of the two.
                    // If room info arrives at 300 ms, the send happens near 1010 ms; if it arrives
                    // at 2000 ms, near 2000 ms. The 1010 ms delay also passes the one-second
                    // throttle that starts at construction.
                    val delayJob = launch { delay(1010L) }
                    roomInfoJob.join()
                    delayJob.join()
                    sendGift(showGift = showGiftBag)
                    Logger.ErrorLogger.d(
                        StringDecoder.decode("dinqtoooRCorfrlntteGmlB-"),
                        StringDecoder.decode("strsfthtcisGuasa  w tecso ")
                    )
                }
            }
        }
        Logger.ErrorLogger.e(
            StringDecoder.decode("dinqtoooRCorfrlntteGmlB-"),
            StringDecoder.decode("ufattGeiadpDta")
        )
        ContextHolder.scopeOf(lifecycleOwner).launch(Dispatchers.IO) {
        }

        giftButton.post(IndexedRunnable(this, 6))
    }

    /**
     * This only ever hides the badge; showing it again is left to onSendGiftStatusEvent.
     */
    private fun updateSendGiftFreeCountInfo() {
        if (AppUtils.isFirstReview()) {
            freeGiftBadge?.visibility = View.GONE
        }
    }

    /** Brings the holder's gift state up to date (the free-gift badge); the call screen runs it on its refresh notice. */
    fun updateState() {
        updateSendGiftFreeCountInfo()
    }

    /**
     * Generates Java overloads for the trailing default parameters, so Java callers can pass only
     * the leading arguments.
     */
    @JvmOverloads
    fun sendGift(
        showGift: Boolean = false,
        fromType: String = SendGiftFromType.GiftPanel.type,
        cfgInfo: String? = null,
        tag: String? = null,
        selectedUserInfo: MicGiftUserInfo? = null,
        pos: Int = -1,
    ) {
        //首次审核
        if (AppUtils.isFirstReview()) {
            Logger.ErrorLogger.e(
                StringDecoder.decode("dinqtoooRCorfrlntteGmlB-"),
                StringDecoder.decode("sGc swieaeoodvm rwkiRfr ff t doiarthlbeoo")
            )
            return
        }
        // ignore repeated sends within one second
        if (System.currentTimeMillis() - lastGiftTimeMillis <= 1000L) {
            Logger.ErrorLogger.e(StringDecoder.decode("dq-gift"), StringDecoder.decode("sGoogRnmd iwooterfhi"))
            return
        }
        lastGiftTimeMillis = System.currentTimeMillis()

        // Only the container ids go into the message, for the presenter to place its views.
        val giftContainer = activity.findViewById<FrameLayout>(R.id.o0w)
        val cutBtnContainer = activity.findViewById<FrameLayout>(R.id.o0m)

        val giverUid: String
        val giverName: String
        val receiverUid: String
        val receiverAvatar: String
        // When isVideoEnabled() is true, both ids, the name and the avatar come from the call's
        // resolved user. Otherwise they come from the room view model. Missing values fall back to
        // decoded defaults.
        if (isVideoEnabled()) {
            // The flag tells resolveUserInfo whether the current user is the anchor. A null
            // callInfo or user leads to the fallbacks below.
            val userInfo = callInfo?.resolveUserInfo(this.userInfo?.isAnchor == true)?.userInfo
            giverUid = userInfo?.getUidString() ?: StringDecoder.decode("")
            receiverUid = userInfo?.getUidString() ?: StringDecoder.decode("")
            giverName = userInfo?.nickname ?: StringDecoder.decode("")
            receiverAvatar = userInfo?.avatar ?: StringDecoder.decode("")
        } else { // 直播间
            giverUid = roomViewModel.titleText.value ?: StringDecoder.decode("")
            receiverUid = roomViewModel.titleText.value ?: StringDecoder.decode("")
            giverName = roomViewModel.roomInfo.value?.anchorInfo?.nickname ?: StringDecoder.decode("")
            receiverAvatar = roomViewModel.roomInfo.value?.anchorInfo?.avatarUrl ?: StringDecoder.decode("")
        }
        // Read once, so the message gets a single value for the switching state.
        val isLiveSwitching = roomViewModel.isLiveSwitching()
        val logTag = StringDecoder.decode("dinqtoooRCorfrlntteGmlB-")
        val builder = StringBuilder()
        LogText.appendFields("sProeIteftnhaliGat=d wg", builder, receiverUid, " itkgenNtcmraae=", giverName)
        LogOutput.appendAndLog(
            builder.append(StringDecoder.decode(" ep=oTmryo")).append(roomParams?.roomType)
                .append(StringDecoder.decode(" ildftcGIeste=")).append(cfgInfo)
                .append(StringDecoder.decode(",Gpt=feotceirs Glu")),
            tag,
            logTag
        )
        giftPresenter?.handleGiftMessage(
            MicGiftMessage(
                giftContainer.id,
                giverUid,
                selectedUserInfo ?: MicGiftUserInfo().apply {
                    this.uid = receiverUid
                    this.nickName = giverName
                    this.avatarUrl = receiverAvatar
                    // A role is set only in the room branch; in the video branch it stays null.
                    this.role = if (isVideoEnabled()) null else StringDecoder.decode("oenrw")
                },
                cutBtnContainer.id,
                roomParams?.from ?: StringDecoder.decode(""),
                roomParams?.roomType ?: -1,
                roomViewModel.roomMode,
                isLiveSwitching,
                StringDecoder.decode(if (isVideoEnabled()) "prtvia_moero" else "liev"),
                showGift,
                fromType,
                cfgInfo,
                tag,
                pos
            )
        )
        // Sent even when giftPresenter is null.
        SessionTracker.sendEvent(
            StringDecoder.decode(if (isVideoEnabled()) "pmuhorso_" else "lmieorvo_"),
            StringDecoder.decode("gcctf_idelik")
        )
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {

    }


    /**
     * EventBus delivers this on the main thread. Event types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ValueBox) {
        when (event.type) {
            4117 -> {
                Logger.ErrorLogger.d(
                    StringDecoder.decode("dinqtoooRCorfrlntteGmlB-"),
                    StringDecoder.decode("htdaieleigp  nf")
                )
            }

            4173 -> {
                // Uses the defaults, so this send still goes through the review check and the
                // throttle.
                sendGift()
            }

            4121 -> {
                // Unlike most paths, this one has no review check.
                giftPresenter?.refresh()
            }
            else -> {}
        }
    }

    override fun onResumed() {
    }

    override fun onRelease() {
        // After this, sendGift still logs and tracks but hands nothing off.
        giftPresenter = null
    }

    //付费成功消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: SelectionValue) {
        // The badge is updated only for active events outside review mode.
        if (event.isActive() && !AppUtils.isFirstReview()) {
            ContextHolder.scopeOf(lifecycleOwner).launch {
                updateSendGiftFreeCountInfo()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftStatusEvent(event: SendGiftStatusEvent) {
        if (AppUtils.isFirstReview()) {
            freeGiftBadge?.visibility = View.GONE
            return
        }
        val result = event.result
        // Only a result equal to this decoded value changes the badge; any other result leaves it
        // as it is.
        if (StringDecoder.decode("success") == result.sendResult) {
            // For example, 2 remaining makes the badge visible and 0 hides it.
            freeGiftBadge?.visibility = if (result.luckyGiftFreeRemaining > 0) View.VISIBLE else View.GONE
        }
    }
}
