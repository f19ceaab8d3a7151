/*
 * Ties a presenter's view to a live-room screen's lifecycle. attach() finds the hosting activity
 * from the lifecycle owner, takes the room params and the activity-scoped LiveRoomViewModel,
 * registers with the event bus and ListenerRegistry, and installs an observer that forwards
 * create/resume/pause/stop/destroy to the final hooks. The bind sequence (bindView, onBind,
 * observeRoomInfo) runs from onCreateHook when autoBind is true, or at the end of attach when it
 * is false. Room-info and PK-state observers update roomParams, liveType and live, then call
 * subclass callbacks. Release runs once, from detach or onDestroy, guarded by released.
 */
package app.live.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.account.isSelf as isSameUid2
import app.banner3.LiveRoomViewModel
import app.core.AppUtils
import app.core4.Logger
import app.event2.EventBus.INSTANCE as EventBus
import app.live.listeners.ListenerRegistry
import app.live.model2.LiveMode
import app.live.model2.PkRoomState
import app.live.room3.LiveRoomView
import app.live.room3.PartyRoomPresenter
import app.live.room.LiveRoomActivity
import app.room.share.LiveRoomFragment
import app.svga.CommonUtils
import StringDecoder.StringDecoder
import app.ui14.LifecycleForwarder
import app.ui14.LifecycleHooks
import app.user3.UserManager
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILivePusher

abstract class BaseLiveRoomPresenter(
    val view: View,
    val lifecycleOwner: LifecycleOwner,
    val autoBind: Boolean
) : LifecycleHooks {
    /**
     * Makes attach() idempotent, so later calls after the one made from init return at once.
     */
    var attached = false
    /**
     * Set in attach(): the owning Fragment's activity, or the AppCompatActivity itself; stays null
     * for any other owner type.
     */
    var host: FragmentActivity? = null

    var context: Context? = null

   /**
    * attach() ends by setting this to the activity-scoped instance; observeRoomInfo and
    * getRoleName use it with !!, so they need attach() to have run.
    */
   var roomViewModel: LiveRoomViewModel? = null


    /**
     * Only filled when the host is a PrivateRoomActivity.
     */
    var callInfo: PrivateRoomCallInfo? = null

    var roomKey: String? = StringDecoder.decode("")

    // decoded once at construction; the result is not kept
    init {
        StringDecoder.decode("")
    }

    /**
     * Every room-kind flag below reads this; while it is null each flag is false and getRoomType
     * returns -1.
     */
    var roomParams: BaseRoomParams? = null

    var liveType: LiveMode? = null
    /**
     * True when room info reports PK_LIVE, or when the PK state reports isPkLive.
     */
    var live = false

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Once set, room-info updates are dropped and a second release is skipped.
     */
    var released = false
    var resumed = false
    var lifecycleObserver: LifecycleForwarder? = null
    /**
     * Stays true until the first onResume completes; subclasses can read it inside onResumed.
     */
    var firstResume = true

    /**
     * Each flag maps to one room-type check on roomParams, as the getter shows: this one is the
     * audio-room check, and isAudioOnly below is the video-room check.
     */
    val isMicEnabled: Boolean
        get() = roomParams?.isAudioRoom() == true

    val isVideoEnabled: Boolean
        get() = roomParams?.isGameRoom() == true

    val isAudioOnly: Boolean
        get() = roomParams?.isVideoRoom() == true

    val isGiftEnabled: Boolean
        get() = roomParams?.isPushRoom() == true

    val isBeautyEnabled: Boolean
        get() = roomParams?.isVideoModeRoom() == true

    val isChatEnabled: Boolean
        get() = roomParams?.isNormalRoom() == true

    /**
     * Defaults autoBind to true. This body runs after the init blocks, so attach() has already run
     * by then.
     */
    constructor(view: View, lifecycleOwner: LifecycleOwner) : this(view, lifecycleOwner, true) {

        Logger.errorLogger.d(javaClass.simpleName, StringDecoder.decode("ctorti cuonsnIrt"))

    }

    init {

        // attach() runs during construction, before any subclass property initializers. With
        // autoBind true it skips bindView, which waits for onCreateHook.
        if (autoBind) {
            Logger.errorLogger.d(javaClass.simpleName, StringDecoder.decode("iintAotsIu"))
            attach()
        }
    }
    /** The room's pusher as the subclasses read it ([getPusher]). */
    val pusher: ILivePusher?
        @JvmName("currentPusher") get() = getPusher()

    /**
     * When isAudioOnly, the pusher comes from the registered PartyRoomPresenter; otherwise it
     * comes from the registered LiveRoomView. It is null if that listener is not registered.
     */
    fun getPusher(): ILivePusher? {

      return  if (isAudioOnly) {
            ListenerRegistry.findListener(PartyRoomPresenter::class.java)
                    ?.livePusher

        }else{
            ListenerRegistry.findListener(LiveRoomView::class.java)?.livePusher
        }
    }
    open fun observeRoomInfo(){

        // The observers are set only for a LiveRoomActivity host; other hosts get no room-info
        // callbacks.
        if (host is LiveRoomActivity){

            roomViewModel!!.roomInfo.observe(lifecycleOwner) { roomInfo ->
                if (released) {

                    Logger.errorLogger.d(javaClass.simpleName, StringDecoder.decode("maoegRned ssaldereHi"))

                    return@observe
                }
                // roomParams is re-read from the activity on each update, so setRoomType and
                // setLiveId change the activity's current params object.
                roomParams = (host as? LiveRoomActivity)?.roomParams
                liveType = roomInfo.liveModelType
                live = liveType == LiveMode.PK_LIVE

                roomParams?.setRoomType(roomInfo.roomType)
                roomParams?.setLiveId(roomInfo.liveId ?: StringDecoder.decode(""))

                AppUtils.setIsPushRoom(roomInfo.roomType)


                onRoomInfoUpdated(roomInfo)

            }
            // live is updated on every emission, but onStateChanged fires only when the room mode
            // differs from liveType. For example, if liveType is already PK_LIVE and the state
            // mode is PK_LIVE, there is no callback.
            roomViewModel!!.pkRoomState.observe(lifecycleOwner) { state ->
                live = state.isPkLive()

                if (liveType != state.getRoomMode()) {
                    liveType = state.getRoomMode()
                    onStateChanged(state)
                }

            }
        }


    }
    abstract fun onRoomInfoUpdated(roomInfo: LiveRoomInfo)
    open fun onStateChanged(state: PkRoomState){}


    open fun onBind() {
    }

    open fun onResumed() {
    }

    open fun onPaused() {
    }

    open fun onStopped() {
    }

    open fun onRelease() {
    }

    abstract fun bindView(view: View)

    fun getRoomType(): Int {
        return roomParams?.getRoomType() ?: -1
    }

    /**
     * The branches are checked in order: isGiftEnabled, then isVideoEnabled, then the current
     * role. Only a role equal to "manager" picks the middle result. A missing roomInfo value or
     * role uses the decoded fallback before the comparison.
     */
    fun getRoleName(): String  {

        return when {

            isGiftEnabled -> {
                StringDecoder.decode("oenrw")
            }


            isVideoEnabled -> {
                StringDecoder.decode("")
            }
            else -> {

                val role = roomViewModel!!.roomInfo.value?.currentRole ?: StringDecoder.decode("")

                if (role == "manager") {
                    StringDecoder.decode("manager")
                } else {
                    StringDecoder.decode("auicndee")
                }
            }
        }
    }
    fun attach() {

        if (attached) {
            return
        }
        attached = true
        EventBus.autoRegister(this)
        // The host!! below throws unless the owner is a Fragment attached to an activity or an
        // AppCompatActivity.
        when (lifecycleOwner) {

            is Fragment -> {
                this.host = lifecycleOwner.activity
                this.context = lifecycleOwner.requireContext()
            }

            is AppCompatActivity -> {
                this.host = lifecycleOwner
                this.context = lifecycleOwner
            }
        }

        when (val fa = host) {
            is LiveRoomActivity -> {
                roomParams = fa.roomParams
                roomKey = roomParams?.getFrom()
                roomViewModel = fa.roomViewModel
                // Under the registry lock, a contains check keeps this presenter from being listed
                // twice.
                synchronized(ListenerRegistry) {
                    if (!ListenerRegistry.listeners.contains(this)) {
                        ListenerRegistry.listeners.add(this)
                    }
                }
            }
            is PrivateRoomActivity -> {
                roomParams = fa.roomParams
                roomKey = roomParams?.getFrom()
                roomViewModel = fa.liveRoomViewModel
                callInfo = fa.callInfo

                ListenerRegistry.addListener(this)
            }

            else -> {
                Logger.errorLogger.d(
                    StringDecoder.decode("dorn-oeBelqsrtalC"),
                    StringDecoder.decode("f avteil?tsLiee avra e suAviBo  rivmeoboicycmystb tti")
                )
            }
        }

        if (lifecycleOwner is LiveRoomActivity) {
            roomViewModel = lifecycleOwner.roomViewModel;
        }
        // This replaces whichever view model was taken from the activity above with the instance
        // scoped to host.
        roomViewModel = ViewModelProvider(host!!).get(LiveRoomViewModel::class.java)

        // Removes any earlier observer first, so lifecycle hooks are not forwarded twice.
        lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver( it) }
        lifecycleObserver = CommonUtils.attachObserver(lifecycleOwner.lifecycle, this)

        // Without autoBind, nothing calls onCreateHook's binding, so the bind sequence runs here.
        if (!autoBind) {
            bindView(view)
            onBind()
            observeRoomInfo()
        }

        Logger.errorLogger.d(javaClass.simpleName, StringDecoder.decode("auointtI"))

    }

    /**
     * Only releases; the lifecycle observer and the registry entry stay until onDestroy, which
     * skips its own release block when this already ran.
     */
    fun detach() {

        Logger.errorLogger.d( javaClass.simpleName, StringDecoder.decode("onisiFhn"))

        if (released) {
            return
        }
        released = true
        resumed = false
        onRelease()

        EventBus.autoUnregister(this)
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun hasAudioOrMic(): Boolean {
        return isAudioOnly || isMicEnabled
    }



    final override fun onCreateHook() {

        Logger.errorLogger.d(javaClass.simpleName, StringDecoder.decode("onrtaCee"))

        if (autoBind) {
            bindView(view)
            onBind()
            observeRoomInfo()
        }
    }

    final override fun onStart() {
    }

    /**
     * onResumed runs while resumed is still false, and on the first resume firstResume is still
     * true.
     */
    final override fun onResume() {
        onResumed()
        resumed = true
        firstResume = false

    }

    /**
     * resumed is cleared before onPaused, so the subclass already sees the paused state.
     */
    final override fun onPause() {
        resumed = false
        onPaused()
    }

    final override fun onStop() {
        onStopped()

    }

    override fun onDestroy(owner: LifecycleOwner) {

        Logger.errorLogger.d(javaClass.simpleName, StringDecoder.decode("oynertDos"))

        // The observer is removed even after an earlier detach(); registry removal depends on the
        // rule below.
        var shouldRemove = true

        if (!released) {
            released = true
            resumed = false
            onRelease()

            EventBus.autoUnregister(this)
            mainHandler.removeCallbacksAndMessages(null)
        }
        lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver( it) }

        // inside a live room activity only the room fragment's destruction unregisters the listener
        if (host is LiveRoomActivity && lifecycleOwner !is LiveRoomFragment) {
            shouldRemove = false
        }

        synchronized(ListenerRegistry) {
            if (shouldRemove) {
                ListenerRegistry.listeners.remove(this)
            }
        }

        Logger.errorLogger.d(javaClass.simpleName, StringDecoder.decode("dsoSmenielro=cseourevlol-h eRdqe\uff0cralt") + shouldRemove + " " + this)

    }

    /**
     * Compares the room's anchor uid with the current user; with no roomParams, null is passed.
     */
    fun isSameRoom(): Boolean {
        val anchorUid = roomParams?.getAnchorUid()
        return UserManager. isSameUid2(anchorUid)
    }



}
