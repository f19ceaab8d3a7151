/*
 * Shows a paged list of private rooms for the theme passed in the arguments. The list refreshes on
 * pull, on a 60-second ticker while visible, and loads more pages at the list end. loadRooms
 * starts a fetch in the view model's scope with the current cursor, and the payState observer
 * either replaces or extends the adapter data, depending on the loading flag. Starting a call
 * either requests call info directly, when a stored flag is on, or runs a check in the view model.
 * A confirmed price dialog or a call-info result then leads on to the private room screen.
 */
package app.live4

import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics2.CallEventLogger
import app.analytics2.EventSource as CallEventSource
import app.analytics2.EventTarget as CallEventTarget
import app.analytics3.PaymentLauncher
import app.core4.CountdownFlows
import app.core4.Logger
import org.greenrobot.eventbus.Subscribe
import app.calltask.SessionManager
import app.chat.filter.BaseFragment
import app.contacts.list.PrivateRoomListAdapter
import StringDecoder.StringDecoder
import kotlinx.coroutines.launch
import app.dispatch4.MultiCallbackAdapter
import app.event2.BindEventBus as EventSubscriber
import app.live.util.dispatch.CallDispatch
import app.live4.LiveTabFragment.TabMapper
import app.model.data.AuthError
import app.proto2.CallScene2
import app.reporting.RingerReporter
import app.rooms.ListenerHub
import app.ui.listener.CallbackAdapter
import app.ui12.KvStore
import app.ui12.ViewAndNetUtil.buildJson as buildJsonString
import app.util.setVisibleOrGone
import app.upload4.FetchAndNotifyCoroutine
import app.upload4.PrivateRoomViewModel
import privatecall.CheckCallTask as RoomCallCoroutine
import androidx.lifecycle.viewModelScope
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo
import com.prirerex.lite.vibe.app.internal.dialog.PrivateRoomPriceDialog
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import org.greenrobot.eventbus.ThreadMode

@EventSubscriber
class PrivateRoomListFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * The ticker started in onVisible; it is cancelled in onInvisible and onDestroyView so
     * periodic reloads stop while the page is hidden or its view is gone.
     */
    private var refreshJob: kotlinx.coroutines.Job? = null

    /**
     * Created on first access without synchronization, so that first access should stay on one
     * thread, as it does in setListeners, initViews and the observers.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) { PrivateRoomListAdapter() }
    private val viewModel: PrivateRoomViewModel by viewModels()

    var roomKey = StringDecoder.decode("")

    /**
     * The paging position sent with each fetch; it is reset to 0 on refresh and replaced by the
     * position in every non-null payState result.
     */
    private var nextCursor = 0L
    /**
     * When true, the next payState result is appended instead of replacing the list; refreshes and
     * every appended result set it back to false.
     */
    @JvmField var loading = false

    /**
     * Read once from the arguments; its themeType filters fetches and its themeName is logged in
     * onVisible.
     */
    private val themeInfo: PrivateRoomThemeInfo? by lazy {
        arguments?.getParcelable(StringDecoder.decode("pwtrlatsviapasrl__m_eali"))
    }
    private val source: String? by lazy {
        arguments?.getString(StringDecoder.decode("frmo"))
    }

    override fun getLayoutId(): Int {
        return R.layout.s87
    }

  /**
   * The matching AuthError event restarts a call only while this is true; it is cleared first, so
   * one event triggers at most one restart.
   */
  var pendingReload = false
    override fun logEnter() {
        Logger.d(StringDecoder.decode("PariLeWgemlrFitalttnsva"), StringDecoder.decode("i VlainiotwaMr=evDtptedaie") + viewModel)
    }

    override fun setListeners() {
        swipeRefreshLayout?.setOnRefreshListener(CallbackAdapter(this, 7))

        adapter.itemListener = ListenerHub(this, 3)
        // recyclerView comes from initViews; if it is still null, the scroll listener below is
        // skipped as well.
        adapter.setOnLoadMoreListener(MultiCallbackAdapter(this), recyclerView)

        recyclerView?.addOnScrollListener(DeltaMessage(this))
    }

    override fun initViews() {
        emptyView = rootView?.findViewById(R.id.h96)
        swipeRefreshLayout = rootView?.findViewById(R.id.h8x)
        recyclerView = rootView?.findViewById(R.id.ou5)
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView?.adapter = adapter
    }

    override fun observeViewModel() {
        // Confirming the dialog stores the value under the same key that startCall checks, so
        // later calls from startCall skip straight to loadCallInfo.
        viewModel.priceSetting.observe(viewLifecycleOwner) {
            if (it != null) {
                PrivateRoomPriceDialog.showPriceDialog(requireActivity(), it) {
                    SessionManager.instance.callSubmitted.set(true)
                    KvStore.instance.putValue(it, StringDecoder.decode("pclrl_taviagawsd_oo_ehli"))
                    viewModel.loadCallInfo(
                        roomKey,
                        CallScene2.PRIVATE_ROOM_CALL_SCENE_PRIVATE_ROOM_LIST, StringDecoder.decode("ftrmilos_"))
                }.show()
            }
        }
        viewModel.callInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                CallDispatch.reportCall(
                        StringDecoder.decode("scttsesrusac_"),
                        ext = buildJsonString { json -> json.addProperty(StringDecoder.decode("link_id"), it.linkId) },
                        callId = it.roomCallId,
                        targetUid = it.peerUidString,
                        peerPhoneNo = StringDecoder.decode("ftrmilos_"),
                        role = it.role.name
                )
                // After reporting, it plays the connecting ringer for the same call id, marks the
                // session live and then opens the room screen.
                RingerReporter.playRingerSound(it.roomCallId, AVChatSoundPlayer.RingerTypeEnum.CONNECTING)
                SessionManager.instance.setLiveActive(StringDecoder.decode("i_inlaltetica"), StringDecoder.decode(""), true)
                PrivateRoomActivity.start(requireActivity(), it, false)
            }
        }
        viewModel.duration.observe(viewLifecycleOwner) {
            // Only the exact value 20101 opens payment for this room; null or any other value does
            // nothing.
            if (it?.toLong() == 20101L) {
                PaymentLauncher.launchPaymentDefault(requireActivity(), EventScene.PrivateRoomCall, roomKey)
            }
        }
        viewModel.payState.observe(viewLifecycleOwner) {
            swipeRefreshLayout?.isRefreshing = false
            // A missing result only stops the refresh indicator.
            if (it == null) return@observe
            // If roomType is null, the cursor falls back to 0, so a following load-more fetch asks
            // for the first page again.
            nextCursor = it.roomType?.position ?:0
            if (!loading) {
                adapter.setNewData(it.rooms)
                adapter.loadMoreComplete()
                emptyView?.setVisibleOrGone(it.rooms.isEmpty())
            } else {
                // An empty page while loading more ends paging through loadMoreEnd(true); a
                // non-empty one is appended and paging stays open.
                if (it.rooms.isEmpty()) {
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.addData(it.rooms)
                    adapter.loadMoreComplete()
                }
                loading = false
            }
        }
        // Observed with the view lifecycle, and only a false value stops
        // the spinner.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            if (!it) {
                swipeRefreshLayout?.isRefreshing = false
            }
        }
        // The first load starts only once every observer above is attached.
        loadRooms(true)
    }

    override fun onInvisible() {
        super.onInvisible()
        refreshJob?.cancel(null)
    }

    override fun onVisible() {
        super.onVisible()
        // Every 60000 ms tick reloads from the first page, which discards any pages already
        // appended.
        refreshJob = CountdownFlows.launchTicker(60000, lifecycle.coroutineScope) {
            loadRooms(true)
        }
        CallEventSource.INTIMATE_LIST.code().let {
            // The tab code is parsed from the source argument, and an empty string is sent when
            // either the source or the tab cannot be resolved.
            CallEventLogger.logLiteEvent(it,
                    (TabMapper.parseTab(source ?: StringDecoder.decode("")))?.code()?:StringDecoder.decode(""),
                    CallEventTarget.INTIMATE_LIST.code(), themeInfo?.themeName ?: StringDecoder.decode(""))
        }

    }

    fun startCall() {
     // With the flag set, the price step is skipped and call info is requested at once; without
     // it, the room check coroutine runs in the view model's scope.
     if( KvStore.isFlagOn(StringDecoder.decode("pclrl_taviagawsd_oo_ehli"))) {
         SessionManager.instance.callSubmitted.set(true)
         viewModel.loadCallInfo(
                 roomKey,
                 CallScene2.PRIVATE_ROOM_CALL_SCENE_PRIVATE_ROOM_LIST, StringDecoder.decode("ftrmilos_"))
     }  else {
         val vm = viewModel
         vm.viewModelScope.launch(block = RoomCallCoroutine(roomKey, vm, null))
     }
    }

    fun loadRooms(isRefresh: Boolean) {
        // A refresh clears the cursor and the loading flag, so the result replaces the list rather
        // than being appended.
        if (isRefresh) {
            nextCursor = 0
            loading = false
        }
        val vm = viewModel
        // It passes the current cursor and the theme type, which is null when no theme argument
        // was given.
        vm.viewModelScope.launch(block = FetchAndNotifyCoroutine(vm, nextCursor, this@PrivateRoomListFragment.themeInfo?.themeType, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(appEvent: AuthError) {
        // The call restarts only for type 16386 carrying the Int 5007 while pendingReload is set;
        // the is Int test already rules out null.
        if (appEvent.type == 16386) {
            val data = appEvent.data
            if (data != null && data is Int && data == 5007 && pendingReload) {
                pendingReload = false
                startCall()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled here as well, because onInvisible may not run before the view is destroyed.
        refreshJob?.cancel(null)
        Logger.d(StringDecoder.decode("PariLeWgemlrFitalttnsva"), StringDecoder.decode("oysneiweorDVt"))
    }
}
