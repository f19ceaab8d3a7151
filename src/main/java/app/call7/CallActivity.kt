/*
 * Shared base for call screens: it reads the call parameters from the launching intent, keeps the
 * window awake and visible over the lock screen, and holds the call until audio permission, or
 * audio plus a second permission for video, is granted. The lifecycle sets the order: initConfig
 * runs parseIntent before the base setup, onAfterContent then checks permissions, and onRestart or
 * a denial can check again in special mode. onViewReady starts observing NIM online status;
 * releaseResources stops it, marks session audio inactive and posts CallEndEvent. A FetchResponse
 * from the event bus ends in the subclass's onLogout.
 */
package app.call7

import android.view.View
import android.view.WindowManager
import app.analytics3.FeatureFlags
import app.analytics3.PaymentLauncher
import app.analytics4.EventBuilder
import app.call.LoginStateObserver
import app.calltask.SessionManager
import app.core4.DeviceUtils
import app.core4.Logger
import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusHelper
import app.mediatype.AudioOnlyLabelProvider
import app.mediatype.AutoCallLabelProvider
import app.mediatype.LabelProvider
import app.metrics3.StatsReporter
import app.model.data.CallEndEvent
import app.model.data.FetchResponse
import app.permission.PermissionUtils
import app.permission.PermissionUtils.PermissionListener
import app.reporting.ReportConfig
import app.settings4.CallScene
import app.settings4.CallType
import StringDecoder.StringDecoder as StringDecoder2
import app.ui14.BaseActivity
import app.ui14.RtlDialog
import app.user3.CoinManager
import app.util7.SystemCallTrigger
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DialogDismissListener
import app.call7.CallPermissionDialogs as PermissionDialogUtils
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.Transfer
import com.netease.nim.base.common.NimHelper
import log.api.Analytics
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/** Base class for call screens. */
@BindEventBus
@Suppress("DEPRECATION")
abstract class CallActivity : BaseActivity(), PermissionListener {

    // Online status observer registered with the NIM auth service
    val onlineStatusObserver = LoginStateObserver {}

    /**
     * The same observer instance is unregistered in releaseResources; with a null observer
     * service, the safe call means neither step does anything.
     */
    final override fun onViewReady() {
        NimHelper.authServiceObserver()?.observeOnlineStatus(onlineStatusObserver, true)
    }

    // Call parameters
    var sourceType: Int? = null
    /**
     * Required: parseIntent finishes the activity when this is null or empty.
     */
    @JvmField
    var callId: String? = null
    @JvmField
    var chatId: String? = null
    var accountId: String? = null
    var callChannel: Int = 0
    var isOutgoing: Boolean = false

    @JvmField
    var isIncoming: Boolean = false

    var isHandsFree: Boolean = false

    abstract fun onLogout()

    /** Call strategy - chosen from the call scene */
    @JvmField
    var callStrategy: LabelProvider? = null

    /**
     * -1 means the intent carried no start time; parseIntent uses the same -1 default.
     */
    var startTime: Long = -1L

    /**
     * Set in parseIntent, 30 when the extra is absent; stays 0 if parseIntent returns early.
     */
    @JvmField
    var timeoutSeconds: Int = 0

    @JvmField
    var customMessage: String? = null

    /** Call type - audio or video call */
    var callType: CallType = CallType.VIDEO

    /** Call extra information - additional metadata about the call */
    @JvmField
    var callExtraInfo: CallExtraInfo = CallExtraInfo(callType)

    /**
     * -1 when the intent carries no mode.
     */
    var callMode: Int = -1

    init {
        StringDecoder2.decode("")
    }

    // Permission Management
    /** Permission dialog - shown when required permissions are not granted */
    var permissionDialog: RtlDialog? = null

    /**
     * Returns false for every call screen; final, so subclasses cannot change it.
     */
    final override fun handleIsOffline(): Boolean = false

    final override fun getBackgroundDrawable(): Int = R.drawable.call_background

    /**
     * The base release runs first. The later steps also run when parseIntent finished early, so
     * callExtraInfo may still be the default VIDEO instance with no tag.
     */
    override fun releaseResources() {
        super.releaseResources()
        NimHelper.authServiceObserver()?.observeOnlineStatus(onlineStatusObserver, false)
        val callSessionManager = SessionManager.getInstance()
        // A null callTagId is passed as an empty string, so the call is still made when the extra
        // info has no tag.
        callSessionManager.setAudioActive(StringDecoder2.decode("CelosnoDrlat_y"), callExtraInfo.callTagId ?: "", false)
        callExtraInfo.callRebateMinute
        EventBusHelper.post(CallEndEvent())
        CoinManager.CoinSyncStarter.startCoinSync()
        // Listeners run in list order on this thread; one that throws stops the ones after it.
        ReportConfig.listeners.forEach {
            it.onEvent()
        }
    }

    final override fun handleOnBeforeContent() {}

    /**
     * Both are global statics, so the values outlast this screen; nothing in this class restores
     * them.
     */
    override fun initComponents() {
        SystemCallTrigger.lastCheckTime = System.currentTimeMillis()
        FeatureFlags.enabled = false
    }

    /**
     * parseIntent must come before super.initConfig so the base setup sees the parsed call fields;
     * if parseIntent calls finish, the base setup still runs.
     */
    override fun initConfig(view: View) {
        parseIntent()
        super.initConfig(view)
    }

    /**
     * Fields set after the callId check keep their defaults when that check fails, because the
     * method returns before it reaches them.
     */
    open fun parseIntent() {
        sourceType = intent.getIntExtra(StringDecoder2.decode("KOS_AD_NWY_LDOCEATIIEG"), 0)
        callId = intent.getStringExtra(StringDecoder2.decode("KE_ITRAGUYE_TD"))
        // Missing chat and account ids become empty strings, not null.
        chatId = intent.getStringExtra(StringDecoder2.decode("KN_IEAHN_YELCD")) ?: ""
        accountId = intent.getStringExtra(StringDecoder2.decode("KAYOO_NEEGT_AKR")) ?: ""
        callChannel = intent.getIntExtra(StringDecoder2.decode("KANLYISEG_"), 0)
        isOutgoing = intent.getBooleanExtra(StringDecoder2.decode("OTNNUTSIS_LAE"), false)
        callMode = intent.getIntExtra(StringDecoder2.decode("K_CEDOE_LLYCA"), -1)
        intent.getIntExtra(StringDecoder2.decode("KYE_YRRCETES"), -1)
        // Falls back to a VIDEO CallExtraInfo when the extra is missing, so later reads of
        // callTagId and callScene are never on null.
        callExtraInfo = intent.getParcelableExtra(StringDecoder2.decode("K_NLILOTCE_AF_XEYRA")) ?: CallExtraInfo(CallType.VIDEO)
        // With no call id, an analytics event with the chat id and call tag is dispatched, the
        // activity is finished, and the method returns before callType, strategy and timing fields
        // are set.
        if (callId.isNullOrEmpty()) {
            val builder = EventBuilder(StringDecoder2.decode("tilul_gni_td_raseu"))
            builder.putParam(StringDecoder2.decode("chat_id"), chatId)
            builder.putParam(StringDecoder2.decode("c_atgdlli_a"), callExtraInfo.callTagId)
            Analytics.dispatch(builder, false, 3)
            finish()
            return
        }
        val transfer = intent.getParcelableExtra<Transfer>(StringDecoder2.decode("K_rtYnL_efEAarCsL"))
        // callType follows the extra info, not the initial VIDEO default, and decides which
        // permissions showPermissionDialog asks for.
        callType = callExtraInfo.callType
        
        // Initialize call strategy based on call scene
        callStrategy = when (callExtraInfo.callScene) {
            // Only the AutoCall scene gets AutoCallLabelProvider; every other scene falls to
            // AudioOnlyLabelProvider.
            CallScene.AutoCall -> AutoCallLabelProvider()
            else -> AudioOnlyLabelProvider()
        }

        isIncoming = intent.getBooleanExtra(StringDecoder2.decode("KNYM__GNESOCIII"), false)
        isHandsFree = intent.getBooleanExtra(StringDecoder2.decode("KNIEGUH_E_YOS"), false)
        // Defaults to 30 when the intent has no timeout extra.
        timeoutSeconds = intent.getIntExtra(StringDecoder2.decode("KE_TAYER"), 30)
        customMessage = intent.getStringExtra(StringDecoder2.decode("K_CEORM_LLYFA"))
        startTime = intent.getLongExtra(StringDecoder2.decode("KE_RAYC_LUET_TLMQEISE"), -1L)
    }

    /**
     * Empty override: the back key does nothing, so the screen closes only through its own code
     * paths.
     */
    override fun onBackPressed() {
        // Prevent back button during call
    }

    /**
     * Runs after content is set; the permission check here is the screen's first.
     */
    override fun onAfterContent() {
        // Keep screen on and show on lock screen
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        if (!DeviceUtils.isSecureSupported()) {
            // Block screenshots and screen recording
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        
        // Check permissions
        showPermissionDialog()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Delegate to the parent's implementation first
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger.log(StringDecoder2.decode("CtltiAVcilavAy"), StringDecoder2.decode("duiersqsusoeRinmtntsoP -oissiqlsRme=esnepr") + permissions.contentToString())
        // Passes this activity in as the listener, so onPermissionsGranted or onPermissionsDenied
        // below get the outcome.
        PermissionUtils.notifyPermissionResults(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Clears the shared pending flag each time a call screen comes to the foreground.
        PaymentLauncher.pendingFlag.set(false)
    }

    final override fun onRestart() {
        super.onRestart()
        // In special mode the check repeats when the user comes back, in case permissions changed
        // while away.
        if (PermissionDialogUtils.isSpecialMode()) {
            // re-check permission
            showPermissionDialog()
        }
    }

    /**
     * Show permission dialog
     */
    fun showPermissionDialog() {
        // Audio calls need one permission; video calls need that same one plus a second, so a
        // video call with only the first granted still shows the dialog.
        val permissions = if (callType == CallType.AUDIO) {
            arrayOf(StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))
        } else {
            arrayOf(
                StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"),
                StringDecoder2.decode("apoAe.rsRmEidn.oMAndisiCr")
            )
        }

        if (!PermissionDialogUtils.hasPermissions(*permissions)) {
            // Stops a second dialog from stacking on a visible one, for example when onRestart and
            // a denial both start a check.
            if (permissionDialog?.isShowing == true) {
                return
            }
            // Request code 0x556 is what onPermissionsGranted and onPermissionsDenied match on;
            // changing it here means changing both checks.
            permissionDialog = PermissionDialogUtils.showPermissionDialogWithDefaults(
                activity = this,
                permissions = permissions,
                requestCode = 0x556,
                callFrom = StringDecoder2.decode("call"),
                specialModeStep = 8
            )
            
            // Cancel does nothing here; dismissal is handled by DialogDismissListener.
            permissionDialog?.setOnCancelListener { }
            permissionDialog?.setOnDismissListener(DialogDismissListener(this, 1))
            StatsReporter.sendLaunchEvent(StringDecoder2.decode("IClnla"))
        } else {
            // All granted: closes any dialog still open from an earlier check; a null dialog means
            // nothing to do.
            permissionDialog?.dismiss()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: ArrayList<*>) {
        // Permission granted
        Logger.log(StringDecoder2.decode("CtltiAVcilavAy"), StringDecoder2.decode("dmG-straensqsiPnindeoor"))
        // Only this screen's request code is reported; other codes are just logged.
        if (requestCode == 0x556) {
            StatsReporter.sendTransitionEvent(StringDecoder2.decode("IClnla"), StringDecoder2.decode("Granted"))
        }
    }

    final override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Logger.log(StringDecoder2.decode("CtltiAVcilavAy"), StringDecoder2.decode("dmDoidses-srninqenoPei"))
        if (requestCode == 0x556) {
            StatsReporter.sendTransitionEvent(StringDecoder2.decode("IClnla"), StringDecoder2.decode("Dneedi"))
            // In special mode a denial reopens the dialog at once, so it keeps coming back until
            // the user grants.
            if(PermissionDialogUtils.isSpecialMode()){
                showPermissionDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(StringDecoder2.decode("CtltiAVcilavAy"), StringDecoder2.decode("dcotsr llyea"))
    }

    /**
     * Every FetchResponse posted on the bus, whatever its content, is delivered on the main thread
     * and triggers onLogout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: FetchResponse) {
        onLogout()
    }

    companion object {
        init {
            StringDecoder2.decode("ne_lawlc")
            StringDecoder2.decode("flaeackl_")
        }
    }
}
