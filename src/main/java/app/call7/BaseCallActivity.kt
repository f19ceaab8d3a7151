/*
 * Base screen for audio and video calls. initConfig reads the call parameters from the launching
 * intent and finishes the activity early when an account or the validity flag is missing.
 * onAfterContent uses the resulting callType to request permissions and to choose between the
 * audio and video areas, so it reflects the intent only if initConfig runs first. Two event-bus
 * handlers react on the main thread: one to low balance and one to logout. finish unregisters the
 * online-status observer, marks audio inactive, starts a coin sync and posts a call-end event.
 */
package app.call7

import app.dispatch2.AppUtils
import app.ui14.BaseActivity
import app.ui14.RtlDialog
import app.event2.EventBus as AppEventBus
import app.event2.BindEventBus
import app.settings4.CallScene
import app.settings4.CallType
import app.call.ui.CallViewListener
import app.user3.CoinManager
import app.model.data.MsgBalanceNotEnough as BalanceNotEnoughEvent
import app.model.data.CallEndEvent as CallFinishEvent
import app.model.data.LogoutEvent
import app.analytics3.FeatureFlags
import app.analytics3.PaymentLauncher
import app.mediatype.AudioOnlyLabelProvider
import app.mediatype.AutoCallLabelProvider
import app.mediatype.LabelProvider
import app.call.LoginStateObserver
import app.permission.PermissionUtils
import app.reporting.ReportConfig
import app.calltask.SessionManager
import app.metrics3.StatsReporter
import status.LoginStatusHandler
import StringDecoder.StringDecoder
import app.core4.DensityUtils
import app.core4.DeviceUtils
import app.core4.Logger
import androidx.annotation.LayoutRes
import app.call5.CallTask
import app.call4.AudioPermissionCancelListener as PermissionCancelListener
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils
import com.prirerex.lite.vibe.app.internal.dialog.KindedDismissListener
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.Transfer
import com.netease.nim.base.common.NimHelper
import org.greenrobot.eventbus.Subscribe

import android.animation.ObjectAnimator
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import java.util.ArrayList

import org.greenrobot.eventbus.ThreadMode

/**
 * Abstract: subclasses must implement onLogout, which onLogoutEvent calls whenever a LogoutEvent
 * arrives.
 */
@BindEventBus
abstract class BaseCallActivity : BaseActivity(), PermissionUtils.PermissionListener {

    /**
     * 获取音视频通话 Session 接口
     */
    var callSession: CallViewListener? = null

    /**
     * 当前登录的云信 ID
     */
    var sourceAccount: String? = null

    /**
     * 对方云信 ID
     */
    var targetAccount: String? = null

    /**
     * 校验来电是否有效， true：有效， false：无效
     */
    var isValid = false


    /**
     * 超时时间
     */
    var timeoutSeconds = 0

    /**
     * 是否开始自动接听
     */
    var autoAnswer = false

    /**
     * 通话处理接口对象
     */
    var callHandler: LabelProvider? = null

    // 界面
    var audioView: View? = null
    /**
     * These view fields stay null until initComponents runs, and stay null if the layout lacks the
     * id, which is why every use is null-checked.
     */
    var videoPreviewView: View? = null
    var permissionDialog: RtlDialog? = null
    var videoCallView: View? = null
    /**
     * onBalanceNotEnough uses balanceTextView for video calls and balanceTextView2 for every other
     * call type.
     */
    var balanceTextView2: TextView? = null
    var balanceIconView: ImageView? = null
    var balanceTextView: TextView? = null

    /**
     * Stays VIDEO until initConfig copies callExtraInfo.callType into it.
     */
    var callType = CallType.VIDEO


    /**
     * 呼叫额外的扩展数据
     */
    var callExtraInfo = CallExtraInfo(callType)


    /**
     * Final, so every subclass inflates the same layout and its view ids must exist in it.
     */
    @LayoutRes
    final override fun getLayoutId(): Int {
        return R.layout.mdk
    }


    /**
     * 注册云信在线状态监听
     */
    override fun registerListeners() {
        // Passing true registers the observer. finish passes false with the same
        // onlineStatusObserver instance, so that field must not be replaced between the two calls.
        NimHelper.authServiceObserver()?.observeOnlineStatus(this.onlineStatusObserver, true)
    }


    final override fun initData() {
    }


    /**
     * 布局信息
     */
    override fun initComponents() {
        // root and backView are looked up but not kept in any field.
        val root: FrameLayout? = findViewById(R.id.doc)
        val backView: ImageView? = findViewById(R.id.o5o)
        this.audioView = findViewById(R.id.deo)
        this.videoPreviewView = findViewById(R.id.dcy)
        this.videoCallView = findViewById(R.id.dpa)

        this.balanceTextView = findViewById(R.id.hqb)
        this.balanceTextView2 = findViewById(R.id.h61)
        this.balanceIconView = findViewById(R.id.o8x)

        // Runs on each component initialisation, so the flag is false whenever a call screen has
        // been set up.
        FeatureFlags.enabled = false
    }


    override fun onAfterContent() {
        // Lets the call screen appear over the lock screen, wake the display and keep it on for
        // the whole call.
        this.window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // In non-debug builds, FLAG_SECURE blocks screenshots and screen recording of this window.
        if (!DeviceUtils.isDebugBuild()) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Permissions are requested before the audio or video area is made visible.
        requestPermissions()

        // 如果当前是语音通话
        if (this.callType == CallType.AUDIO) {
            // 显示音频通话内容区
            if (this.audioView != null) {
                this.audioView!!.visibility = View.VISIBLE
            }
            if (this.videoCallView != null) {
                this.videoCallView!!.visibility = View.GONE
            }
            if (this.videoPreviewView != null) {
                this.videoPreviewView!!.visibility = View.GONE
            }
        } else {
            // 显示视频通话内容区
            if (this.audioView != null) {
                this.audioView!!.visibility = View.GONE
            }
            if (this.videoCallView != null) {
                this.videoCallView!!.visibility = View.VISIBLE
            }
            if (this.videoPreviewView != null) {
                this.videoPreviewView!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 释放资源
     */
    final override fun releaseResources() {
        // The base release runs first; after it, every listener in
        // ReportConfig.reportEventListeners is notified in iteration order.
        super.releaseResources()
        val iterator = ReportConfig.reportEventListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onEvent()
        }
    }

    /**
     * 请求权限
     */
    fun requestPermissions() {
        // onPermissionsDenied and onPermissionsGranted compare against the same 1366, so only
        // results from this request are handled.
        val requestCode = 1366
        val permissions: Array<String?>
        // 按通话类型设置需要的权限
        if (this.callType == CallType.AUDIO) {
            // Audio calls request one permission and any other call type requests two.
            permissions = arrayOf<String?>(
                StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn")
            )
        } else {
            permissions = arrayOf<String?>(
                StringDecoder.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"),
                StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")
            )
        }

        // When everything is already granted, any dialog still open is dismissed instead of a new
        // prompt being shown.
        if (!PermissionDialogUtils.hasPermissions(*permissions)) {
            // Prevents stacking a second dialog, since onRestart and onPermissionsDenied can both
            // call this method again.
            if (this.permissionDialog != null && this.permissionDialog!!.isShowing) {
                return
            }
            // The dialog is kept in a field so later calls can detect it or dismiss it.
            this.permissionDialog = PermissionDialogUtils.showPermissionDialogWithDefaults(
                this,
                permissions,
                requestCode,
                StringDecoder.decode("call"),
                8
            )
            this.permissionDialog!!.setOnCancelListener(PermissionCancelListener())
            if (this.permissionDialog != null) {
                this.permissionDialog!!.setOnDismissListener(
                    KindedDismissListener(
                        this,
                        2
                    )
                )
            }
            // A launch event is reported only when a prompt is actually shown.
            StatsReporter.sendLaunchEvent(StringDecoder.decode("IClnla"))
        } else if (this.permissionDialog != null) {
            this.permissionDialog!!.dismiss()
        }
    }


    final override fun finish() {
        // Cleanup runs after super.finish, so it also happens when initConfig finishes early
        // before any layout is shown.
        super.finish()

        // 取消注册监听
        NimHelper.authServiceObserver()?.observeOnlineStatus(this.onlineStatusObserver, false)

        // An empty decoded string is used as the tag when callTagId is null.
        SessionManager.getInstance().setAudioActive(
            StringDecoder.decode("CelosnoDrlat_y"),
            this.callExtraInfo.callTagId ?: StringDecoder.decode(""),
            false
        )
        // A coin sync starts and a CallFinishEvent is posted on every finish, including early
        // exits from initConfig.
        CoinManager.CoinSyncStarter.startCoinSync()
        this.callExtraInfo.callRebateMinute
        AppEventBus.post(CallFinishEvent())
    }

    abstract fun onLogout()


    /**
     * 初始化配置数据
     *
     * @param base 初始化参数
     */
    override fun initConfig(base: View?) {
        val intent = getIntent()

        // 获取当前通话的对方云信 ID
        this.targetAccount = intent.getStringExtra(StringDecoder.decode("KE_ITRAGUYE_TD"))
        // 获取当前登录的云信 ID
        this.sourceAccount = intent.getStringExtra(StringDecoder.decode("KN_IEAHN_YELCD"))

        // 获取当前额外的呼叫参数
        val accountId = intent.getStringExtra(StringDecoder.decode("KAYOO_NEEGT_AKR"))
        // 判断下当前的参数是否有效，如果无效就不做接下来的逻辑处理了
        if (this.targetAccount == null || this.targetAccount!!.isEmpty()) {
            // Each early exit still calls super.initConfig, so base initialisation runs even for a
            // rejected call.
            finish()
            super.initConfig(base)
            return
        }
        if (this.sourceAccount == null || this.sourceAccount!!.isEmpty()) {
            finish()
            super.initConfig(base)
            return
        }

        val callExtraInfo =
            intent.getParcelableExtra<CallExtraInfo?>(StringDecoder.decode("K_NLILOTCE_AF_XEYRA"))
        // A missing extra falls back to a video CallExtraInfo, so callType becomes VIDEO.
        this.callExtraInfo =
            if (callExtraInfo == null) CallExtraInfo(CallType.VIDEO) else callExtraInfo

        val rebateInfo = intent.getParcelableExtra<Transfer?>(StringDecoder.decode("K_rtYnL_efEAarCsL"))

        // 获取当前的通话类型
        this.callType = this.callExtraInfo.callType

        // 设置用于处理通话事件的接口
        when (this.callExtraInfo.callScene) {
            // The AutoCall scene gets AudioOnlyLabelProvider; every other scene, including null,
            // gets AutoCallLabelProvider.
            CallScene.AutoCall -> this.callHandler = AudioOnlyLabelProvider()
            else -> this.callHandler = AutoCallLabelProvider()
        }

        // 获取当前的有效状态
        this.isValid = intent.getBooleanExtra(StringDecoder.decode("KNYM__GNESOCIII"), false)

        // 如果当前无效
        if (!this.isValid) {
            // A call is rejected unless the intent carries true here, because the default is
            // false.
            finish()
            super.initConfig(base)
            return
        }

        // 获取当前是否开始自动接听
        this.autoAnswer = intent.getBooleanExtra(StringDecoder.decode("KNIEGUH_E_YOS"), false)

        // 获取超时时间
        this.timeoutSeconds = intent.getIntExtra(StringDecoder.decode("KE_TAYER"), 30)

        val string = intent.getStringExtra(StringDecoder.decode("K_CEORM_LLYFA"))
        val extra = intent.getLongExtra(StringDecoder.decode("KE_RAYC_LUET_TLMQEISE"), -1L)
        // Reached only when both accounts are non-empty and the call is valid; by then autoAnswer
        // and timeoutSeconds are set, with the timeout defaulting to 30.
        super.initConfig(base)
    }


    /**
     * 权限授权失败
     *
     * @param requestCode 请求码
     * @param perms       授权失败的权限列表
     */
    final override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String?>?) {
        // 授权失败的逻辑
        val requestCode2 = 1366
        // Results for any other request code are ignored.
        if (requestCode2 == requestCode) {
            StatsReporter.sendTransitionEvent(
                StringDecoder.decode("IClnla"),
                StringDecoder.decode("Dneedi")
            )
            // In special mode a denial prompts again at once; the isShowing guard in
            // requestPermissions keeps this from opening duplicate dialogs.
            if (PermissionDialogUtils.isSpecialMode()) {
                requestPermissions()
            }
        }
    }


    /**
     * 权限授权成功
     *
     * @param requestCode 请求码
     * @param perms       授权成功的权限列表
     */
    final override fun onPermissionsGranted(requestCode: Int, perms: ArrayList<*>?) {
        // 授权成功的逻辑
        if (1366 == requestCode) {
            // Granted results only report a transition; the layout visibility chosen in
            // onAfterContent is left unchanged.
            StatsReporter.sendTransitionEvent(
                StringDecoder.decode("IClnla"),
                StringDecoder.decode("Granted")
            )
        }
    }


    /**
     * 按下了返回键
     */
    final override fun onBackPressed() {
        // 屏蔽返回键
    }


    /**
     * 云信在线状态监听
     */
    val onlineStatusObserver = LoginStateObserver { LoginStatusHandler }

    /**
     * Delivered on the main thread, so the view calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBalanceNotEnough(event: BalanceNotEnoughEvent) {
        var showView: TextView?
        if (this.callType == CallType.VIDEO) {
            // For example, a VIDEO call writes the warning into balanceTextView, and an AUDIO call
            // writes it into balanceTextView2.
            showView = this.balanceTextView
        } else {
            showView = this.balanceTextView2
        }

        // With no label view, the method returns early, so the icon animation is also skipped.
        if (showView == null) {
            return
        }
        showView.setText(R.string.q57)
        showView.setVisibility(View.VISIBLE)

        // Schedules CallTask(showView, 7) on the label 8000 ms after it is shown.
        showView.postDelayed(CallTask(showView, 7), 8000)

        // The icon is shown and animated only when the current user is not an interviewee.
        if (!AppUtils.isCurrentUserInterviewee()) {
            try {
                if (this.balanceIconView != null) {
                    this.balanceIconView!!.setVisibility(View.VISIBLE)
                }
                if (this.balanceIconView != null) {
                    // Animates a property of the icon from minus 68 dp, converted to pixels, to 0
                    // over 500 ms; at a density of 2.0 it starts at -136.
                    ObjectAnimator.ofFloat(
                        this.balanceIconView,
                        StringDecoder.decode("tilnastXnaro"),
                        -DensityUtils.dpToPx(this, 68.0f).toFloat(),
                        0f
                    ).setDuration(500L).start()
                }
            } catch (ignored: Exception) {
                // A failure while showing or animating the icon is logged and swallowed, so the
                // event handler never throws.
                Logger.log(
                    StringDecoder.decode("CAatBtiescillvay"),
                    StringDecoder.decode("scplxreoeint nco lioc")
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs after the base destroy has completed.
        Logger.log(StringDecoder.decode("CAatBtiescillvay"), StringDecoder.decode("dcotsr llyea"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        // The subclass decides how to react to a logout.
        this.onLogout()
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the raw results to PermissionUtils with this activity as the
        // PermissionListener.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.notifyPermissionResults(requestCode, permissions, grantResults, this)
    }

    final override fun onRestart() {
        super.onRestart()
        // Coming back to the screen in special mode re-runs the permission check, which dismisses
        // the dialog if the permissions are now granted.
        if (PermissionDialogUtils.isSpecialMode()) {
            requestPermissions()
        }
    }

    final override fun onResume() {
        super.onResume()
        // The pending payment flag is cleared each time the call screen resumes.
        PaymentLauncher.pendingFlag.set(false)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        /**
         * Throws a NullPointerException with no message every time it is called.
         */
        @JvmStatic
        fun throwNullPointer() {
            throw NullPointerException()
        }
    }
}
