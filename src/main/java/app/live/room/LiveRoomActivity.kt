/*
 * Runs a live room screen. It sets up a state view model and call and session state, binds
 * presenters and controllers to the root view, and adds one fragment into container oyn while
 * binding views and another into oy6 after content. Room events, rank data and custom commands
 * arrive as main-thread EventBus subscriptions and drive the view model, stored room state,
 * overlay visibility and fragment cleanup. The lateinit fields roomViewModel2, controlBar,
 * panelFragment and chatFragment are each set in a different callback, so initComponents,
 * onBindViews and onAfterContent must all run before back presses, view-ready observers or room
 * events touch them. Permission results are passed to PermissionUtils with this activity as the
 * callback.
 */
package app.live.room

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.RejectCallEnableGuideCmd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.base.BaseLiveRoomActivity
import app.dialog.internal.ViewUtils
import app.live.room3.AnchorLiveController
import app.live.room3.CallController
import app.live.room3.HighlightsPresenter
import app.live.room3.LiveRoomPresenter
import app.live.room3.LiveRoomView
import app.live.room3.LocalPreviewPresenter
import app.live.room3.PartyRoomPresenter
import app.live.room3.ScreenSharePresenter
import app.live.room4.LiveRoomFragment
import app.live.room5.PartyRoomFragment
import app.live3.LiveStateSync
import app.live.listeners.ListenerRegistry
import app.live.listeners.SessionTracker
import app.live.room2.ChatPreferences
import app.live.notice.AuditScene as CustomCmdType
import app.live.notice.TypedCmd
import app.liveroom.model.LiveRoomInfo2
import app.liveroom.model.NotificationCmdSuccess as RoomEvent
import app.live.model2.LiveConsumeRankData
import live.audit.LiveRoomActions
import app.ui12.FragmentUtil
import app.ui12.KvStore
import app.ui12.ViewAndNetUtil
import app.flow.AppScope.appScope as AppScope
import StringDecoder.StringDecoder as StringDecoder2
import app.state9.StateViewModel
import app.user3.UserManager
import app.userinfo.UserInfoHolder
import app.callcontrol.CallControl
import app.live.listeners.ListenerRegistrar
import app.permission.PermissionUtils
import app.liveroom.model.NotificationCmdSuccess
import app.roomholder.LiveRoomHolder
import app.live.room2.LiveRoomPresenter2
import app.roomview.LiveRoomViewBinder
import app.service.ServiceLocator
import app.teardown.RoomResources
import app.svga.CommonUtils
import app.util8.ComposeUtils
import app.utils.AppUtils
import app.util8.AppUtils as DisplaySettings
import app.core4.Logger
import app.core4.ToastHelper
import app.page.PageMarker

/**
 * 直播室活动
 */
@PageMarker
class LiveRoomActivity : BaseLiveRoomActivity(), PermissionUtils.RationaleCallback {

    /**
     * 视图容器
     */
    private lateinit var container: ViewGroup

    /**
     * 状态viewmodel
     */
    private lateinit var roomViewModel2: StateViewModel

    /**
     * 主播控制栏
     */
    private lateinit var controlBar: AnchorLiveController

    /**
     * 面板Fragment
     */
    private lateinit var panelFragment: PartyRoomFragment

    /**
     * 房间Fragment
     */
    private lateinit var chatFragment: LiveRoomFragment

    /**
     * 仅在开关打开且为主播时创建
     */
    private var overlayView: LiveRoomPresenter? = null

    /**
     * 仅在主播时创建
     */
    private var bubbleTip: LocalPreviewPresenter? = null

    /**
     * 处理 Activity 返回结果
     */
    private var resultHandler: ScreenSharePresenter? = null

    companion object {
        /**
         * The tag is built by decoding one string and appending a literal, and it is the log tag
         * for every Logger call in this class.
         */
        val TAG: String = StringDecoder2.decode("d-q").plus("OmhRD0WWqYg76Vg5")
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    /**
     * Both LiveData observers are tied to this activity's lifecycle; roomViewModel2 must already
     * be set by initComponents, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewReady() {
        super.onViewReady()
        roomViewModel2.errorCodeEvent.observe(this) {
            // Only codes 30 and 40 are handled: 30 just logs, 40 logs and finishes the activity,
            // and any other code is ignored.
            when(it) {
                30 -> Logger.e(TAG, StringDecoder2.decode("setf eavi lpoild"))
                40 -> {
                    Logger.e(TAG, StringDecoder2.decode("seiitvnx tpeope ocl"))
                    finish()
                }
            }
        }
        // Every message event removes the current fragments, whatever value it carries.
        roomViewModel2.messageEvent.observe(this) {
            removeCurrentFragments()
        }

    }

    override fun onPrepareViews(hasFocus: Boolean, flag: Boolean) {
        // Both arguments are ignored and the end-live dialog is always shown, so controlBar must
        // already be bound by onBindViews.
        controlBar.showEndLiveDialog()
    }

    override fun initComponents() {
        // currentTime is reset to 0 on entry; the 8198 room-end event sets it to 1 and
        // releaseResources sets it back to 0.
        UserInfoHolder.currentTime = 0
        val callControl = AppJoint.getInstance().get(CallControl::class.java)
        // A CallControl found through AppJoint has hangUp called before the room starts; when none
        // is registered, this step is skipped.
        if (callControl != null) {
            StringDecoder2.decode("inlev_si")
            callControl.hangUp()
        }
        var s = StringDecoder2.decode("lt1u=EelnaeybviaBe") + ChatPreferences.isEnabled()
        Logger.i(TAG, s)
        // ViewModelProvider scoped to this activity returns the same StateViewModel instance
        // across configuration changes.
        this.roomViewModel2 = ViewModelProvider(this).get(StateViewModel::class.java)
        // The current uid is stored as partnerId here and cleared again by SessionTracker.reset in
        // releaseResources.
        SessionTracker.partnerId = UserManager.getUid()
    }

    override fun onAfterContent() {
        super.onAfterContent()
        // When roomParams is null the bundle stays empty, whereas onBindViews puts params into its
        // bundle even when they are null.
        val params: BaseRoomParams? = roomParams
        val fragment = LiveRoomFragment()
        val bundle = Bundle()
        if (params != null) {
            bundle.putParcelable(StringDecoder2.decode("raomadot_"), params)
        }
        fragment.arguments = bundle
        this.chatFragment = fragment
        val fm: FragmentManager = supportFragmentManager
        // chatFragment is placed into container oy6, and both onBackPressed and the 8198 event use
        // it.
        FragmentUtil.addFragment(fm, R.id.oy6, this.chatFragment)
    }

    override fun releaseResources() {
        super.releaseResources()
        val cacheKey = LiveRoomHolder.cacheKey
        RoomResources.release()
        Logger.i(TAG, StringDecoder2.decode("dshq,ulsriePersni eaehf-"))
        val holder = ListenerRegistry
        // Each engine is released only if a listener of that class is registered; the safe call
        // skips a missing one.
        holder.findListener(LiveRoomView::class.java)?.releaseEngine()
        holder.findListener(PartyRoomPresenter::class.java)?.releaseEngine()
        UserInfoHolder.currentTime = 0
        SessionTracker.reset()
    }

    override fun getLayoutId(): Int {
        return R.layout.m7a
    }

    override fun onBindViews() {
        this.container = rootView.findViewById(R.id.dda)
        // LocalPreviewPresenter is created only for anchors; for everyone else bubbleTip stays
        // null and the 8193 handler's safe call skips it.
        if (UserManager.isAnchor()) {
            LocalPreviewPresenter(this.container, this, StringDecoder2.decode("bi_eleofvre")).also {
                this.bubbleTip = it
            }.attach()
        }
        val enabled = ChatPreferences.isEnabled()
        Logger.d(TAG, StringDecoder2.decode("p ueoa2lEheuBsymlnevtboRai=") + enabled)
        // overlayView needs both the preference and the anchor role; for example, an anchor with
        // the preference off gets bubbleTip but no overlayView.
        if (enabled && UserManager.isAnchor()) {
            LiveRoomPresenter(this.container, this, StringDecoder2.decode("bi_eleofvre"), 8).also {
                this.overlayView = it
            }.attach()
        }
        // LiveRoomViewBinder, CallController, ListenerRegistrar and HighlightsPresenter are
        // constructed with the root view and this activity, but this class keeps no reference to
        // them.
        LiveRoomViewBinder(this.rootView, this)
        val controller = AnchorLiveController(this.rootView, this)
        controller.endReason = StringDecoder2.decode("")
        this.controlBar = controller
        CallController(this.rootView, this)
        ListenerRegistrar(this.rootView, this)
        val params: BaseRoomParams? = roomParams
        val fragment = PartyRoomFragment()
        val bundle = Bundle()
        // Unlike onAfterContent, params are put here without a null check.
        bundle.putParcelable(StringDecoder2.decode("raomadot_"), params)
        fragment.arguments = bundle
        this.panelFragment = fragment
        val fm: FragmentManager = supportFragmentManager
        FragmentUtil.addFragment(fm, R.id.oyn, this.panelFragment)
        HighlightsPresenter(this.rootView, this, true)
        // roomPresenter is a property inherited from the base activity.
        roomPresenter = LiveRoomPresenter2(this.rootView, this)
        // resultHandler exists only when hasAppJoint returns true; otherwise onActivityResult
        // forwards nothing.
        if (CommonUtils.hasAppJoint()) {
            ScreenSharePresenter(this.rootView, this).also { this.resultHandler = it }
        }
    }

    override fun onBeforeBind(type: Int) {
        super.onBeforeBind(type)
    }



    /**
     * Hides views o0t and oqg when the root layout contains them and skips any id that is not
     * found; it is called on room end and from onResume.
     */
    fun hideOverlays() {
        val view1 = rootView.findViewById<View>(R.id.o0t)
        if (view1 != null) {
            ViewUtils.hide(view1)
        }
        val view2 = rootView.findViewById<View>(R.id.oqg)
        if (view2 != null) {
            ViewUtils.hide(view2)
        }
    }
    /** Shows or hides the room's bottom bar (the bottom fragment's root view), as the room info asks. */
    fun updateBottomBar(show: Boolean) {
        // A null bottomRootView leaves everything unchanged.
        bottomRootView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The room's close button when the room cannot switch: leaves the room, asking first when
     * [needConfirm] is set (the same leave request the switchable path sends with setLayoutMode).
     */
    fun updateLayoutState(needConfirm: Boolean) {
        exit(needConfirm)
    }

    /**
     * Room state and mode are written to KvStore under two separate keys, then the state goes to
     * setRoomState; for example, live type 2 with mode 5 stores 2 and 5.
     */
    fun reportRoomStatus(roomState: Int, roomMode: Int) {
        val stateKey = StringDecoder2.decode("kctems_eeot_ylrpy_eo")
        KvStore.instance.putValue(roomState, stateKey)
        KvStore.instance.putValue(roomMode, StringDecoder2.decode("kcmetd_opryoyoest_el_mee_"))
        setRoomState(roomState)
    }

    /**
     * 自定义命令事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cmdEvent(event: TypedCmd) {
        // The command is acted on only when both the type matches and the carried cmd is a
        // RejectCallEnableGuideCmd; anything else is ignored.
        if (event.type == CustomCmdType.RejectCallEnableGuide.type) {
            if (event.cmd is RejectCallEnableGuideCmd) {
                // The guide is shown through a LiveRoomActions service obtained from
                // ServiceLocator, with this activity passed in.
                val service: LiveRoomActions = ServiceLocator.get(LiveRoomActions::class.java)
                service.showRejectCallEnableGuide(this)
            }
        }
    }
    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        // Request codes not listed show nothing; 5003 and 5006 show the same message.
        when (requestCode) {
            5001 -> ToastHelper.show(getString(R.string.jea))
            5003 -> {
                ToastHelper.show(getString(R.string.jl0))
            }
            5004 -> {
                ToastHelper.show(getString(R.string.je1))
            }
            5006 -> {
                ToastHelper.show(getString(R.string.jl0))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultHandler is copied to a local, and the safe call forwards the result only when a
        // ScreenSharePresenter was created.
        val handler = resultHandler
        handler?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        Logger.d(TAG, StringDecoder2.decode("oecnesdarPBsk"))
        // Event 4117 is posted with a null payload before any other check, so it fires even when
        // the panel consumes the back press.
        ComposeUtils.postEvent(4117, null as Any?)
        val layout: ConstraintLayout = panelFragment.rootLayout
        // While the panel layout is visible, a back press only restores the panel content and
        // returns; otherwise the end-live dialog is shown, and super.onBackPressed is not called
        // on either path.
        if (ViewAndNetUtil.isVisible(layout)) {
            panelFragment.showContent()
            return
        }
        controlBar.showEndLiveDialog()
        val chatFragment = this.chatFragment
        // After the end-live dialog is opened, the chat fragment's loading state is cleared.
        chatFragment.setLoading(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeCoinsRankSignal(data: LiveConsumeRankData) {
        Logger.d(TAG, StringDecoder2.decode("oen noinukgmg=siisnlSsClaanaRonC") + data)
        val liveId = data.liveId
        // Rank data refreshes coinsRankState only when its liveId equals this room's name; data
        // for other rooms is dropped.
        if (liveId == roomInfo.getRoomName()) {
            roomInfo.coinsRankState.refresh(data)
        }
    }

    /**
     * 该回调不做处理，房间事件由 onRoomEvent 处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFaceBeauty(event: NotificationCmdSuccess) {
    }

    /**
     * 房间事件：8193 进房结果，8198 房间结束，8206 切换视图显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomEvent) {
        // The payload is untyped, so each branch either checks its type or casts it.
        val data = event.getData()
        when (event.getType()) {
            8193 -> {
                // switchingFlow is set to false on every room entry, whatever data the event
                // carries.
                roomViewModel2.switchingFlow.postValue(false)
                if (data is LiveRoomInfo2) {
                    // Live types 1 and 2 are passed through and any other value is stored as 0;
                    // for example, liveType 7 with mode 3 becomes reportRoomStatus(0, 3). A
                    // payload that is not LiveRoomInfo2 reports no status, but roomType and source
                    // are still set.
                    when (data.liveType()) {
                        1 -> {
                            reportRoomStatus(1, data.modeType())
                        }
                        2 -> {
                            reportRoomStatus(2, data.modeType())
                        }
                        else -> {
                            reportRoomStatus(0, data.modeType())
                        }
                    }
                }
                overlayView?.roomType = StringDecoder2.decode("inlev_si")
                bubbleTip?.source = StringDecoder2.decode("inlev_si")
            }
            8198 -> {
                val str10 = StringDecoder2.decode("ee_rs_yradntbt")
                // LiveStateSync is launched on AppScope rather than a lifecycle scope, and only
                // when the current user is the anchor.
                if (UserManager.isCurrentAnchor) {
                    AppScope.launch(block = LiveStateSync(str10, null) as suspend CoroutineScope.() -> Unit)
                }
                removeCurrentFragments()
                hideOverlays()
                chatFragment.setControlsVisible(true)
                // currentTime becomes 1 here, compared with 0 set in initComponents and
                // releaseResources.
                UserInfoHolder.currentTime = 1
                Logger.i(TAG, StringDecoder2.decode("hsetntRdviaeralLe"))
            }
            8206 -> {
                val view1 = rootView.findViewById<View>(R.id.ohw)
                if (view1 != null) {
                    // The payload is cast to Boolean: true gives 8 (View.GONE) and false gives 0
                    // (View.VISIBLE). A payload of any other type throws ClassCastException.
                    view1.visibility = if (data as Boolean) 8 else 0
                }
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: ArrayList<*>) {
    }

    override fun onRationaleDenied(requestCode: Int) {
        Logger.d(TAG, StringDecoder2.decode("oadn eaiDoilnRnete") + requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The raw results go to PermissionUtils with this activity as the callback target for the
        // rationale and permission methods.
        PermissionUtils.notifyPermissionResults(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // startPushing is called on every resume, not just the first one.
        AppUtils.startPushing()
        // The overlays are hidden again on each resume while enhanced mode is off.
        if (!DisplaySettings.isEnhancedMode()) {
            hideOverlays()
        }
    }


}
