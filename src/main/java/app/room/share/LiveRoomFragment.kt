package app.room.share

import StringDecoder.StringDecoder
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.banner3.LiveRoomViewModel
import app.event2.EventBus
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/**
 * Base of the fragments that make up a live room's screen. The room's params come from the
 * arguments (under the same key the room activity and `newInstance` use); the room's shared
 * [LiveRoomViewModel] is the host activity's. The view is inflated from [getLayoutId] into
 * [rootView]; then, in order, [onInit], [bindViews], [initPresenter], [setupListeners],
 * [loadData] and [onLayoutReady] run, and every room info the view model gets is passed to
 * [onRoomInfoUpdated]. A subclass annotated with the bus's `Subscribe` is registered with the event
 * bus while the fragment exists.
 */
abstract class LiveRoomFragment : Fragment() {

    lateinit var rootView: View
    lateinit var hostActivity: FragmentActivity
    lateinit var appContext: Context

    /** The host activity as the context the room panels load images with. */
    val hostContext: Context get() = hostActivity
    lateinit var roomViewModel: LiveRoomViewModel

    @JvmField var roomParams: BaseRoomParams? = null

    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

    /** True while the fragment is resumed and not hidden; [onVisible] / [onInvisible] run when it changes. */
    var visible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (value) onVisible() else onInvisible()
        }

    abstract fun getLayoutId(): Int

    open fun onInit() {}
    /** Looks up the layout's views (after onInit, before bindViews); the Java room fragments fill it. */
    open fun findViews() {}
    open fun bindViews() {}
    open fun initPresenter() {}
    open fun setupListeners() {}
    open fun loadData() {}
    open fun onLayoutReady() {}
    open fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {}
    /** The fragment became visible (resumed and not hidden). */
    open fun onVisible() {}
    /** The fragment stopped being visible (paused or hidden). */
    open fun onInvisible() {}

    /** The host activity under the name the room fragments read it by. */
    val mActivity: FragmentActivity get() = hostActivity

    /** True while the room's fragment is shown ([visible]). */
    fun isRoomVisible(): Boolean = visible

    /** True while the fragment is resumed. */
    val isPageResumed: Boolean get() = isResumed

    /** True when the room is an audio (mic) room, as the room presenters' isMicEnabled() reads it. */
    val isMicEnabled: Boolean get() = roomParams?.isAudioRoom() == true

    /** True when the room is a private room (room type 2). */
    fun isPrivateRoomParams(): Boolean = roomParams?.isVideoRoom() == true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = requireActivity()
        appContext = context.applicationContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomParams = arguments?.getParcelable(StringDecoder.decode("raomadot_"))
        roomViewModel = ViewModelProvider(hostActivity)[LiveRoomViewModel::class.java]
        EventBus.INSTANCE.autoRegister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInit()
        findViews()
        bindViews()
        initPresenter()
        setupListeners()
        loadData()
        onLayoutReady()
        roomViewModel.roomInfo.observe(viewLifecycleOwner) { info ->
            if (info != null) onRoomInfoUpdated(info)
        }
    }

    override fun onResume() {
        super.onResume()
        visible = !isHidden
    }

    override fun onPause() {
        super.onPause()
        visible = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visible = !hidden && isResumed
    }

    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        EventBus.INSTANCE.autoUnregister(this)
        super.onDestroy()
    }
}
