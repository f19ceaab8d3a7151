/*
 * Shows and drives the live-room mic toggle icon and its hint panel for the current user while
 * that user holds a mic seat. Room info updates and EventBus events tagged 77835 both feed
 * updateMicUsers. It shows the icon only when the current uid is in the mic list, and shows the
 * panel only when the icon is visible and the stored flag is still true. A click clears that flag,
 * hides the panel, and then either launches the permission request registered in onBind or, if the
 * icon is already selected, calls setMicEnabled(false) to send a request through
 * MicSeatController. onBind must run before a click can launch anything, and onRelease unregisters
 * that launcher.
 */
package app.live.invite

import androidx.activity.result.ActivityResultLauncher
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import app.dispatch2.ActivityHost
import app.dispatch4.CallbackAdapter as ResultCallback
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.core4.LazyViewFinder
import common.RootViewSource
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import delegate.PrefProperty
import app.dialog.internal.DialogPresenter
import app.model7.TaggedValueB
import app.banner3.ChannelLogCallback
import app.banner3.ChannelMsgLogCallback
import app.banner3.MicSeatController
import unnamed.MiscUtils
import app.event2.Subscribe as PresenterMarker
import micuser.MicUserLookup
import app.live.model2.LiveMicState
import org.greenrobot.eventbus.ThreadMode
import app.ui12.KvStore as FeatureFlags
import app.live.base.RoomPresenter
import app.live.listeners.SessionTracker
import StringDecoder.StringDecoder
import app.user3.UserManager
import java.util.UUID
import kotlin.reflect.KClass

/**
 * 直播间麦位开关按钮及其提示面板。
 */
@PresenterMarker
class LiveMicPanel(rootView: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(rootView, lifecycleOwner) {

    /**
     * Built from the host activity's ViewModelStore, so presenters on the same activity get the
     * same MicSeatController instance.
     */
    private val viewModel: MicSeatController by host.let { activity ->
        ViewModelLazy(
            MicSeatController::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory },
            { activity.defaultViewModelCreationExtras }
        )
    }

    /**
     * Stays null until onBind registers it, and stays null when the host is not an ActivityHost,
     * in which case a click skips the permission launch through the safe call.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    // 按值类型从本地存储读取开关，缺省为 true
    private var micEnabledSetting: Boolean by StringDecoder.decode("seo_awwehcar_nm").let<String, PrefProperty<Boolean>> { key ->
        PrefProperty(
            { prefs: FeatureFlags ->
                val type: KClass<*> = Boolean::class
                val defaultValue: Any? = true
                // type is fixed to Boolean::class, so this reads a Boolean with default true; a
                // key that was never written yields true and lets the panel show.
                val stored: Any? = when (type) {
                    Boolean::class -> prefs.getBoolean(key, defaultValue as Boolean)
                    String::class -> prefs.getString(key, defaultValue as String)
                    Int::class -> prefs.getInt(key, defaultValue as Int)
                    Float::class -> prefs.getStore().getFloat(defaultValue as Float, key)
                    Long::class -> prefs.getLong(key, defaultValue as Long)
                    Double::class -> {
                        defaultValue as Double
                        prefs.getStore().getDouble(key)
                    }
                    ByteArray::class -> prefs.getStore().getBytes(key, defaultValue as ByteArray)
                    else -> throw Exception(StringDecoder.decode("Me  pott.tptppyytVuMsKrr hoNosrPi e"))
                }
                (stored ?: defaultValue
                    ?: throw NullPointerException(
                        StringDecoder.decode("nnaotleacnp.lb yB sutu lnnokltoonl oto-c le nena ti")
                    )) as Boolean
            },
            { prefs: FeatureFlags, value: Boolean -> prefs.put(value, key) }
        )
    }

    /**
     * Looked up lazily by id under rootView and may be null, so every use goes through a safe
     * call.
     */
    val micToggleIcon: ImageView? by LazyViewFinder(R.id.dzi, RootViewSource(rootView))

    val panelView: View? by LazyViewFinder(R.id.ohg, RootViewSource(rootView))

    /**
     * The listener is attached once at construction; if the icon is missing, no click handling
     * exists at all.
     */
    init {
        micToggleIcon?.let { icon ->
            icon.setOnClickListener(MicToggleClickListener(icon, this@LiveMicPanel))
        }
    }

    override fun onRelease() {
        permissionLauncher?.unregister()
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        // Rooms not in video mode hide both views without consulting the mic list or the stored
        // flag.
        if (info.isVideoModeRoom) {
            updateMicUsers(info.micList)
        } else {
            micToggleIcon?.visibility = View.GONE
            panelView?.visibility = View.GONE
        }
    }

    fun setMicEnabled(enabled: Boolean) {
        val info = roomViewModel.roomInfo.value
        // position falls back to -1 when room info is not loaded yet or the current user has no
        // seat in it.
        val position = info?.let { MicUserLookup.findMicUserInfo(UserManager, it, null)?.micId } ?: -1
        val vm = viewModel
        val liveId = roomParams?.getLiveId() ?: StringDecoder.decode("")
        val sessionId = SessionTracker.sessionId
        // Only a position above 0 builds a request; for example, micId 3 sends the on or off
        // action for seat 3, while -1 or 0 only logs and gives null, so nothing reaches
        // DialogPresenter.
        val request = if (position > 0) {
            // Taken before the request is created so both log callbacks get the same start time.
            val startTime = System.currentTimeMillis()
            val action = if (enabled) StringDecoder.decode("vieo_dno") else StringDecoder.decode("vfieo_dfo")
            val channelPair = vm.createRequest(
                action,
                position,
                liveId,
                UserManager.getUid(),
                sessionId
            )
            // The success and error streams each get a callback carrying the requested state and
            // the start time.
            channelPair.successEvents.observe(null, ChannelLogCallback(enabled, startTime))
            channelPair.errorEvents.observe(null, ChannelMsgLogCallback(enabled, startTime))
            channelPair
        } else {
            val tag = StringDecoder.decode("diVlceRiecdt-iMooMqmnoowA")
            MiscUtils.logIntMessage("so inOo=Or rmirdeV n cffrdedIOe", StringBuilder(), position, tag)
            null
        }
        request?.let { DialogPresenter.handleResult(it, context, null) }
    }

    fun updateMicUsers(list: List<LiveMicUserInfo>?) {
        val uid = UserManager.getUid()
        // Matches on uid; with a null list or no match, user is null and both views end up hidden.
        val user = list?.firstOrNull { it.uid == uid }
        micToggleIcon?.visibility = if (user != null) View.VISIBLE else View.GONE
        // Derived after the icon: a seated user with the flag true sees both views, but once any
        // click has stored false, the icon stays and the panel is hidden.
        panelView?.visibility = if (micToggleIcon?.visibility != View.VISIBLE) {
            View.GONE
        } else {
            if (micEnabledSetting) View.VISIBLE else View.GONE
        }
        if (user != null) {
            // Only the exact string "on" selects the icon, and that selection decides whether the
            // next click requests the permission or sends the off request.
            micToggleIcon?.isSelected = user.videoStatus == "on"
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: TaggedValueB) {
        // Runs on the main thread; other tags, non-video rooms and values that are not
        // LiveMicState are ignored.
        if (roomParams?.isVideoModeRoom() == true && event.tag == 77835) {
            (event.value as? LiveMicState)?.let { updateMicUsers(it.micList) }
        }
    }

    override fun onBind() {
        val activity = host as? ActivityHost
        // Each bind registers under a fresh random key, so a second bind creates a separate
        // registry entry.
        permissionLauncher = activity?.activityResultRegistry?.let { registry ->
            registry.register(
                UUID.randomUUID().toString(),
                RequestPermission(),
                ResultCallback(this, 5) as androidx.activity.result.ActivityResultCallback<Boolean>
            )
        }
    }

    override fun bindView(view: View) {}

    private class MicToggleClickListener(private val view: ImageView, private val owner: LiveMicPanel) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Blocks repeat taps until ClickableRestorer runs 600 ms later.
            view.isClickable = false
            // Every click persists false, so later updateMicUsers calls keep the panel hidden.
            owner.micEnabledSetting = false
            if (owner.panelView?.visibility == View.VISIBLE) {
                owner.panelView?.visibility = View.GONE
            }
            val icon = owner.micToggleIcon
            if (icon != null) {
                // An unselected icon only requests the permission here instead of calling
                // setMicEnabled(true) directly; a selected icon sends the off request right away.
                if (!icon.isSelected) {
                    owner.permissionLauncher?.launch(
                        StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")
                    )
                } else {
                    owner.setMicEnabled(false)
                }
            }
            view.postDelayed(ClickableRestorer(view), 600L)
        }
    }

    private class ClickableRestorer(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
