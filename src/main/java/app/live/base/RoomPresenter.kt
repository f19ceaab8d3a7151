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
import app.banner3.LiveRoomViewModel
import app.event2.EventBus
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

    val viewModel: LiveRoomViewModel get() = roomViewModel
    val rootView: View get() = view
    val context: Context get() = view.context
    val activity: FragmentActivity get() = host

    /** True once the owner was destroyed (or [release] was called). */
    var released: Boolean = false
        private set

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResumed()
            Lifecycle.Event.ON_PAUSE -> onPaused()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> {}
        }
    }

    init {
        mainHandler.post { setUp() }
    }

    private fun setUp() {
        if (released) return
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
        mainHandler.removeCallbacksAndMessages(null)
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        if (registerEventBus) EventBus.INSTANCE.autoUnregister(this)
        onDestroy()
        onRelease()
    }

    open fun onInit() {}
    open fun bindView(view: View) {}
    open fun onBind() {}

    /** Calls [onRoomInfoUpdated] with each room info the room's view model holds. */
    open fun observeRoomInfo() {
        roomViewModel.roomInfo.observe(lifecycleOwner) { info ->
            if (info != null) onRoomInfoUpdated(info)
        }
    }

    open fun onRoomInfoUpdated(info: LiveRoomInfo) {}
    open fun onResumed() {}
    open fun onPaused() {}
    open fun onDestroy() {}
    open fun onRelease() {}
}
