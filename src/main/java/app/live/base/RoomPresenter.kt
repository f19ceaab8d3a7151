package app.live.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.banner3.LiveRoomViewModel
import kotlinx.coroutines.CoroutineScope
import app.event2.EventBus
import app.live.model2.LiveMode
import app.live.model2.PkRoomState
import app.live.listeners.ListenerRegistry
import app.live.room3.LiveRoomView
import app.live.room3.PartyRoomPresenter
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILivePusher
import app.user3.UserManager
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * Base of a piece of the live-room screen (a panel, bar or widget) that lives inside [view] as
 * long as [lifecycleOwner] (the room fragment or activity) does.
 *
 * It is created and forgotten (`new SomePanel(rootView, this)`): right after construction, on the
 * main thread, it runs [onInit], [bindView], [onBind] and [observeRoomInfo] (which calls
 * [onRoomInfoUpdated] with every room info the room's [LiveRoomViewModel] gets), registers with the
 * event bus when [registerEventBus] is set, and follows the owner: [onResumed], [onPaused], and
 * on destroy [onDestroy] then [onRelease]. The set-up waits until construction is over so the
 * subclass's own fields are initialised before bindView fills them.
 */
open class RoomPresenter @JvmOverloads constructor(
    @JvmField val view: View,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val registerEventBus: Boolean = true,
) {

    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

    /** The fragment the presenter belongs to, when its owner is one. */
    @JvmField val hostFragment: Fragment? = lifecycleOwner as? Fragment

    /** The room's activity. */
    @JvmField val host: FragmentActivity = when (lifecycleOwner) {
        is Fragment -> lifecycleOwner.requireActivity()
        is FragmentActivity -> lifecycleOwner
        else -> view.context as FragmentActivity
    }

    /** The room's shared view model (one per activity). */
    @JvmField val roomViewModel: LiveRoomViewModel = ViewModelProvider(host)[LiveRoomViewModel::class.java]

    /** The panel's view; open for the PK panel, whose score layout re-points it at the room's PK area. */
    open val rootView: View get() = view
    val context: Context get() = view.context
    val activity: FragmentActivity get() = host

    /** The same activity, under the name the gift-share presenter uses. */
    val myActivity: FragmentActivity get() = host

    /** The same activity, under the name the PK panel's layout task reads it by. */
    val hostActivity: FragmentActivity get() = host

    /** The owner, under the name the gift-share presenter starts its countdowns and popups in. */
    val myOwner: LifecycleOwner get() = lifecycleOwner

    /** The owner's lifecycle scope, under the name the party room header starts its requests in. */
    val launchScope: CoroutineScope get() = lifecycleOwner.lifecycleScope

    /**
     * The room's launch parameters: the owner fragment's arguments, else the activity's intent
     * extra (the key the room screens put them under). Each room info update refreshes its room
     * type and live id.
     */
    @JvmField var roomParams: BaseRoomParams? = readRoomParams()

    /** [roomParams] under the name the mic and wall panels read it by. */
    val baseParams: BaseRoomParams? get() = roomParams

    /** The room's live mode (solo or PK) from the last room info or PK state. */
    @JvmField var liveType: LiveMode? = null

    /** True while the room is in PK mode. */
    @JvmField var live: Boolean = false

    /** True between the owner's resume and pause. */
    @JvmField var resumed: Boolean = false

    /** True until the first resume has been handled. */
    @JvmField var firstResume: Boolean = true

    // The room-kind checks, callable as functions (Java and most callers) or read as properties.
    fun isMicEnabled(): Boolean = roomParams?.isAudioRoom() == true
    fun isVideoEnabled(): Boolean = roomParams?.isGameRoom() == true
    fun isAudioOnly(): Boolean = roomParams?.isVideoRoom() == true
    fun isGiftEnabled(): Boolean = roomParams?.isPushRoom() == true
    fun isBeautyEnabled(): Boolean = roomParams?.isVideoModeRoom() == true
    fun isChatEnabled(): Boolean = roomParams?.isNormalRoom() == true

    val isMicEnabled: Boolean @JvmName("micEnabledFlag") get() = isMicEnabled()
    val isVideoEnabled: Boolean @JvmName("videoEnabledFlag") get() = isVideoEnabled()
    val isAudioOnly: Boolean @JvmName("audioOnlyFlag") get() = isAudioOnly()
    val isGiftEnabled: Boolean @JvmName("giftEnabledFlag") get() = isGiftEnabled()
    val isBeautyEnabled: Boolean @JvmName("beautyEnabledFlag") get() = isBeautyEnabled()
    val isChatEnabled: Boolean @JvmName("chatEnabledFlag") get() = isChatEnabled()

    private var attached = false

    /** True once the owner was destroyed (or [release] was called). */
    var released: Boolean = false
        private set

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // onResumed() still sees resumed false (and firstResume true the first time).
                onResumed()
                resumed = true
                firstResume = false
            }
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
                onPaused()
            }
            Lifecycle.Event.ON_STOP -> onStopped()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }

    init {
        mainHandler.post { attach() }
    }

    private fun readRoomParams(): BaseRoomParams? {
        val key = StringDecoder.decode("raomadot_")
        return hostFragment?.arguments?.getParcelable(key) ?: host.intent?.getParcelableExtra(key)
    }

    /** Runs the set-up now (once); later calls, and calls after release, do nothing. */
    fun attach() {
        if (attached || released) return
        attached = true
        setUp()
    }

    private fun setUp() {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            released = true
            return
        }
        onInit()
        bindView(view)
        onBind()
        observeRoomInfo()
        if (registerEventBus) EventBus.INSTANCE.autoRegister(this)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    /** Ends the presenter: stops following the owner and the event bus, then [onRelease]. */
    fun release() {
        if (released) return
        released = true
        resumed = false
        mainHandler.removeCallbacksAndMessages(null)
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        if (registerEventBus) EventBus.INSTANCE.autoUnregister(this)
        onDestroy()
        onRelease()
    }

    open fun onInit() {}
    open fun bindView(view: View) {}
    open fun onBind() {}

    /**
     * Calls [onRoomInfoUpdated] with each room info the room's view model holds (after updating
     * [roomParams], [liveType] and [live] from it), and [onStateChanged] when the PK state's mode
     * differs from the last seen one.
     */
    open fun observeRoomInfo() {
        roomViewModel.roomInfo.observe(lifecycleOwner) { info ->
            if (info != null && !released) {
                liveType = info.liveModelType
                live = liveType == LiveMode.PK_LIVE
                roomParams?.setRoomType(info.roomType)
                roomParams?.setLiveId(info.liveId ?: StringDecoder.decode(""))
                onRoomInfoUpdated(info)
            }
        }
        roomViewModel.pkRoomState.observe(lifecycleOwner) { state ->
            if (state != null && !released) {
                live = state.isPkLive()
                if (liveType != state.getRoomMode()) {
                    liveType = state.getRoomMode()
                    onStateChanged(state)
                }
            }
        }
    }

    /** The room type of [roomParams], -1 while there are none. */
    fun getRoomType(): Int = roomParams?.getRoomType() ?: -1

    /**
     * The room's pusher, as BaseLiveRoomPresenter.getPusher finds it: the party room presenter's
     * when [isAudioOnly], else the live room view's; null when that presenter is not registered.
     */
    fun obtainPusher(): ILivePusher? = if (isAudioOnly) {
        ListenerRegistry.findListener(PartyRoomPresenter::class.java)?.livePusher
    } else {
        ListenerRegistry.findListener(LiveRoomView::class.java)?.livePusher
    }

    fun hasAudioOrMic(): Boolean = isAudioOnly || isMicEnabled

    /**
     * True for a room without mic seats (neither [isAudioOnly] nor [isMicEnabled]): there only the
     * anchor and the PK opponent are heard, so the pusher mutes any other remote user that joins.
     */
    fun isMicEnabledForUser(): Boolean = !hasAudioOrMic()

    /**
     * True for a party room in video mode ([isBeautyEnabled]: several seat videos share the room),
     * which the pusher encodes at its lower video level.
     */
    fun isReducedVideoMode(): Boolean = isBeautyEnabled()

    /** True when the room's anchor is the signed-in user. */
    fun isSameRoom(): Boolean {
        val anchorUid = roomParams?.getAnchorUid()
        return !anchorUid.isNullOrEmpty() && anchorUid == UserManager.getUid()
    }

    open fun onStateChanged(state: PkRoomState) {}
    open fun onStopped() {}

    open fun onRoomInfoUpdated(info: LiveRoomInfo) {}
    open fun onResumed() {}
    open fun onPaused() {}
    open fun onDestroy() {}
    open fun onRelease() {}
}
