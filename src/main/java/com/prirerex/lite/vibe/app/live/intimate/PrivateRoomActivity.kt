/*
 * Runs a one-to-one private call room. Launcher packs the call info, a callee flag and room params
 * built from that call info into an intent, and the activity reads them back lazily.
 * initComponents publishes the call ids to shared globals, seeds both view models, registers an
 * RTC callback and attaches presenters. It then shows the room fragment for the callee, or a
 * calling fragment for the caller until the RTC callback switches to the room. releaseResources
 * resets shared call and RTC state, and onCreate and onDestroy keep isRunning, FlagHolder events
 * and the SDK lifecycle paired.
 */
package com.prirerex.lite.vibe.app.live.intimate

import StringDecoder.StringDecoder as StringDecoder2

import app.dispatch2.AppUtils

import app.live.room.LiveRoomActivity as SecondaryRoomActivity
import app.home.live.room.ui.LiveRoomActivity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import anchor.AnchorConfigRepository as ConfigHolder

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import com.netease.nim.base.common.sound.AVChatSoundPlayer

import app.calltask.AppConfig
import app.calltask.SessionManager
import app.live.gift2.PrivateRoomCallPresenter
import app.live.util.dispatch.CallDispatch
import app.core4.Logger
import app.core4.SdkLifecycle
import app.core4.ActivityTracker
import app.banner3.LiveRoomViewModel
import app.banner3.PrivateRoomViewModel
import app.model7.FlagHolder
import app.live.room5.RoomContainerFragment
import app.call.dialog.PrivateCallFragment
import app.live.rtc.RtcManager
import app.live.rtc.RtcController
import app.ui12.FragmentUtil
import app.ui12.FeatureFlags.ViewAndNetUtil as ViewAndNetUtilHolder
import app.ui14.BaseActivity
import app.event2.EventBus
import app.event2.Subscribe
import app.call.ui.CallMediaHelper
import app.logging.LogFormat as LogHelper
import app.user3.CoinManager.CoinSyncStarter
import app.config14.AppConstants
import app.callroom.PrivateRoomVoicePanel
import app.callroom.CallScreenPresenter

/**
 * 私密房间 Activity
 *
 * - 接受 PrivateRoomCallInfo 作为参数
 * - 使用 PrivateRoomViewModel 管理状态
 * - 主叫方先显示 PrivateCallFragment，被叫方直接显示房间
 */
@Subscribe
class PrivateRoomActivity : BaseActivity() {

    /**
     * The extra keys are getters, so the decode runs again on every read instead of being stored;
     * Launcher and the activity both read them through these getters.
     */
    companion object {
        private val EXTRA_IS_CALLEE: String get() = StringDecoder2.decode("preircantd_eera_mt")
        private val EXTRA_CALL_INFO: String get() = StringDecoder2.decode("prooi_evfnrtmoai_")
        private val EXTRA_ROOM_PARAMS: String get() = StringDecoder2.decode("raomadot_")
        /**
         * Computed once when the class is initialised and exposed to Java as a plain static field.
         */
        @JvmField
        val logTag = StringDecoder2.decode("xh-s") + "PrivateRoomActivity"


        /**
         * 是否处于私密房间页面
         */
        var isRunning = false

        /** Opens the private room: [Launcher.launch] under the name the call screen and the lists use. */
        @JvmStatic
        fun start(context: Context, callInfo: PrivateRoomCallInfo, isCallee: Boolean) =
            Launcher.launch(context, callInfo, isCallee)
    }

    // ========== ViewModel ==========

    lateinit var liveRoomViewModel: LiveRoomViewModel
    /**
     * Assigned only in initComponents; liveCallback and releaseResources read it, so they rely on
     * initComponents having run first.
     */
    private lateinit var privateViewModel: PrivateRoomViewModel

    // ========== 状态 ==========

    val isRoomScreen: Boolean = true

    /**
     * 是否是被叫方
     */
    private val isCallee: Boolean by lazy {
        // A missing extra reads as false, which sends initComponents down the caller path.
        intent.getBooleanExtra(EXTRA_IS_CALLEE, false)
    }

    /**
     * 呼叫信息
     */
    val callInfo: PrivateRoomCallInfo by lazy {
        // The first read, in initComponents, throws if the extra is absent; Launcher always puts
        // it.
        intent.getParcelableExtra<PrivateRoomCallInfo>(EXTRA_CALL_INFO)!!
    }

    /**
     * RoomParams（用于房间 Fragment）
     */
    val roomParams: BaseRoomParams? by lazy {
        // Nullable here, but initComponents and Launcher's contract treat it as always present:
        // launch always puts a BaseRoomParams.
        intent?.getParcelableExtra(EXTRA_ROOM_PARAMS)
    }

    /**
     * 监听 RTC 回调
     */
    private val liveCallback = object : ILiveCallback {
        // Only type 12 is handled; its value is compared, as a string, with the current peer (e.g.
        // value 1001 is checked as "1001").
        override fun onSuccess(type: Int, value: Int, msg: String?) {
            when (type) {
                12 -> {
                    if (privateViewModel.isCurrentPeer(value.toString())) {
                        // 已连接时不重复切换
                        if (!privateViewModel.isConnecting) {
                            // Safe to reach more than once: showRoomFragment returns early when
                            // the tagged fragment already exists.
                            showRoomFragment()
                        }
                    }
                }

                else -> {}
            }
        }

        override fun onFailed(code: Int, msg: String?) {}

        // The Int argument is matched against peerUid after toInt(); isConnecting becomes the
        // inverse of muted, so an unmute makes later type-12 events skip showRoomFragment.
        override fun onUserMuteVideo(peerUidString: Int, muted: Boolean) {
            if (peerUidString == privateViewModel.peerUid.toInt()) {
                privateViewModel.isConnecting = !muted
            }
        }
    }



    /**
     * Order: mark the session inactive, clear the global call id, log duration, reset the RTC
     * controller, then leave the channel only if audio is not active.
     */
    override fun releaseResources() {
        super.releaseResources()
        // 清理 rtcId (从 SessionManager 清除)
        SessionManager.getInstance().setLiveActive(StringDecoder2.decode("prroanm_eoevi_td"), privateViewModel.callInfo?.roomCallId, false)
        AppConfig.roomCallId = StringDecoder2.decode("")

        // Integer seconds since initTime, e.g. 65,400 ms elapsed logs 65.
        Logger.debug(
            logTag,
            "${StringDecoder2.decode("rcneo :laecedelalSs")}${(System.currentTimeMillis() - privateViewModel.initTime) / 1000}"
        )// 输出通话总时长,单位s
        val rtcController = privateViewModel.stateLock
        //如果没active则退出房间资源释放,否则保留room,释放一些状态
        val active = SessionManager.getInstance().audioActive.get()
        LogHelper.appendAndLog("reeesl a", StringBuilder(), active, StringDecoder2.decode("xtctUl-siRh"))
        rtcController.joined = false
        rtcController.localPreviewOn = false
        // The pending op queue is cancelled and then dropped so nothing queued runs after release.
        rtcController.opQueue?.cancel(null)
        rtcController.opQueue = null
        rtcController.apply {
            // This is a static counter, reset to zero outright rather than decremented.
            RtcController.engineRefCount = 0
            // Each registered callback, liveCallback included, is removed from RtcManager before
            // the list is emptied, so no more RTC events reach this activity.
            callbacks.forEach {
                RtcManager.removeCallBack(it)
            }
            callbacks.clear()
            // With audio still active the channel is kept and only local state above is reset;
            // otherwise effects and preview stop, all streams are muted and the channel is left.
            if (!active) {
                RtcManager.run {
                    stopAllEffects()
                    stopPreview()
                    muteLocalAudioStream(true)
                    muteLocalVideoStream(true)
                    muteAllRemoteAudioStreams(true)
                    muteAllRemoteVideoStreams(true)
                    leaveChannel()
                }
            }
        }
        // Set true in onCreate and cleared here, not in onDestroy.
        isRunning = false
        CoinSyncStarter.startCoinSync()
        AVChatSoundPlayer.instance().stop()
    }

    /**
     * 初始化组件
     * - 初始化 LiveRoomViewModel
     * - 初始化 PrivateRoomViewModel
     * - 创建 PrivateRoomCallPresenter
     * - 创建 PrivateRoomVoicePanel
     * - 创建 CallScreenPresenter
     * - 根据身份显示不同内容：
     *   - 被叫方：直接显示房间
     *   - 主叫方：显示呼叫界面
     */
    @SuppressLint("SuspiciousIndentation")
    override fun initComponents() {
        // The globals and CallDispatch defaults are written first so the dispatchCall at the end
        // of this method is tagged with this call.
        AppConfig.roomCallId = callInfo.roomCallId
        callInfo.privatePageTs = System.currentTimeMillis()
        CallDispatch.defaultTag = callInfo.roomCallId
        CallDispatch.defaultTarget = callInfo.peerUidString
        CallDispatch.defaultSource = callInfo.role.name

        // 设置背景
        findViewById<FrameLayout>(R.id.dgj).setBackgroundResource(R.mipmap.sqq)

        // 1. 初始化 ViewModels
        liveRoomViewModel = ViewModelProvider(this)[LiveRoomViewModel::class.java]
        // chatRoomId is turned into a string; the other fields copy callInfo directly.
        val params1 = LiveRoomInfo(
            liveId = callInfo.roomCallId,
            roomId = callInfo.channel,
            token = callInfo.token,
            chatRoomId = callInfo.chatRoomId.toString()
        )
        liveRoomViewModel.roomInfo.value = params1

        privateViewModel = ViewModelProvider(this)[PrivateRoomViewModel::class.java]
        // Without a liveChannelInfo this whole block is skipped: no RTC callback is added and
        // neither the view model's callInfo nor the session id is set.
        roomParams!!.liveChannelInfo?.also {
            privateViewModel.stateLock.also { rtcController ->
                rtcController.channelInfo = it
                // Preview is switched on only for an interviewee whose private room config has
                // turnOnCamera; otherwise localPreviewOn keeps its earlier value.
                if (AppUtils.isCurrentUserInterviewee()
                ) {
                    ConfigHolder.anchorConfig?.privateRoomConfig?.let { privateRoomConfig ->
                        if (privateRoomConfig.turnOnCamera) {
                            rtcController.localPreviewOn = true
                        }
                    }
                }
                privateViewModel.callInfo = callInfo

                // 记录本地 uid
                rtcController.timestamp = callInfo.selfUid
                rtcController.addCallback(liveCallback)
                SessionManager.getInstance().liveSessionId = callInfo.peerUidString
            }
        }
        PrivateRoomCallPresenter(roomParams!!, rootView, this).attach()
        PrivateRoomVoicePanel(rootView, this).attach()
        CallScreenPresenter(rootView, this)


        // The caller's PrivateCallFragment stays until a matching type-12 RTC event calls
        // showRoomFragment.
        if (isCallee) {
            // 被叫方：直接显示房间
            showRoomFragment()
        } else {
            //主叫方展示呼叫界面
            Logger.debug(logTag, StringDecoder2.decode("siervwwoePh"))
            val callFragment = PrivateCallFragment()
            val bundle = Bundle()
            // The call fragment receives callInfo under the same key the activity reads it from.
            bundle.putParcelable(EXTRA_CALL_INFO, callInfo)
            callFragment.arguments = bundle
            FragmentUtil.addFragment(
                supportFragmentManager,
                R.id.dgj,
                callFragment
            )
        }
        // Waiting time is measured only when callInfo.isCaller is false: from establishedAt when
        // set, else from receiveTs, e.g. establishedAt 0, receiveTs 10,000, now 12,500 gives 2,500
        // ms.
        val costTs = if (!callInfo.isCaller) {
            if (callInfo.establishedAt > 0) {
                System.currentTimeMillis() - callInfo.establishedAt
            } else {
                System.currentTimeMillis() - callInfo.receiveTs
            }
        } else {
            0L
        }
        CallDispatch.dispatchCall(StringDecoder2.decode("ac_ohtws")
        , data = ViewAndNetUtilHolder.buildJson { addProperty(StringDecoder2.decode("cost_ts"), costTs) })
    }

    /**
     * Idempotent by fragment tag, so the callee path and repeated RTC events add at most one room
     * fragment.
     */
    private fun showRoomFragment() {
        val tag = StringDecoder2.decode("tairve_gtpa")
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            Logger.debug(logTag, StringDecoder2.decode("h maeiw nisva"))
            return
        }
        Logger.debug(
            logTag,
            StringDecoder2.decode("sVawoMnweihi")
        )

        val roomFragment = RoomContainerFragment()
        val bundle = Bundle()
        // The room fragment gets the same roomParams the activity received from Launcher.
        bundle.putParcelable(EXTRA_ROOM_PARAMS, roomParams)
        roomFragment.arguments = bundle
        FragmentUtil.addTaggedFragment(
            supportFragmentManager,
            R.id.dgj,
            roomFragment,
            tag
        )
    }

    override fun getLayoutId(): Int = R.layout.m7r

    /**
     * 返回按钮处理
     */
    override fun onBackPressed() {
        // super is not called, so back press never finishes the activity here; it only posts event
        // 4117 through CallMediaHelper.
        CallMediaHelper.postEvent(4117, null)
    }

    /**
     * 是否显示抽屉页面
     */
    override fun shouldShowDrawer(): Boolean = false

    /**
     * 是否为特殊界面
     */
    override fun isSpecialScreen(): Boolean = false

    /**
     * 是否允许滑动返回
     */
    override fun allowsSwipeBack(): Boolean = false

    /**
     * No-op; the background is set on the fragment container in initComponents instead.
     */
    override fun applyBackground() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the screen on for as long as this window is shown.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        // Records this activity's class name in AppConfig before marking the room running and
        // starting the SDK.
        AppConfig.activityClassName = PrivateRoomActivity::class.java.name
        isRunning = true
        SdkLifecycle.start()
    }


    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(logTag, StringDecoder2.decode("oynertDos"))
        // Pairs with the FlagHolder(true) posted by Launcher before the activity started.
        EventBus.post(FlagHolder(false))
        AppConstants.BASE_URL = StringDecoder2.decode("")
        // The SDK is stopped only when no activity of either LiveRoomActivity class is still
        // tracked, so an open live room keeps it running.
        if (!ActivityTracker.hasActivityOfAnyClass(LiveRoomActivity::class.java, SecondaryRoomActivity::class.java)) {
            SdkLifecycle.stop()
        }
    }

    // ========== Launcher ==========

    object Launcher {

        /**
         * 启动私密房间
         *
         * @param context Context
         * @param callInfo 呼叫信息
         * @param isCallee 是否是被叫方
         */
        fun launch(context: Context, callInfo: PrivateRoomCallInfo, isCallee: Boolean) {
            // anchorUid takes calleeUid as an Int, and liveId, roomId and token copy the call
            // info.
            val liveChannelInfo = LiveChannelInfo().apply {
                liveId = callInfo.roomCallId
                roomId = callInfo.channel
                token = callInfo.token
                anchorUid = callInfo.calleeUid.toInt()
            }
            val intent = Intent()
            intent.setClass(context, PrivateRoomActivity::class.java)
            val roomParams = BaseRoomParams().apply {
                // Room type 3 with isPushRoom false; this object becomes roomParams in the
                // activity.
                roomType = 3
                this.liveChannelInfo = liveChannelInfo
                isPushRoom = false
            }
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_IS_CALLEE, isCallee)
            bundle.putParcelable(EXTRA_ROOM_PARAMS, roomParams)
            bundle.putParcelable(EXTRA_CALL_INFO, callInfo)
            intent.putExtras(bundle)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Posted before startActivity; onDestroy posts the matching false.
            EventBus.post(FlagHolder(true))
            context.startActivity(intent)

            Logger.debug(
                logTag,
                "${StringDecoder2.decode("sitlt Cralroa trpaev:d tmoaIc")}${callInfo.roomCallId}${StringDecoder2.decode(",oer:l")}${callInfo.role}"
            )
        }
    }
}
