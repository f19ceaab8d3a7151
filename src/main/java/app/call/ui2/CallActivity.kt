/*
 * Runs a call screen and the launcher that opens it. Launcher.launch refuses to start while a
 * video chat is active, clears isReadyToLaunch, posts call events, packs the CallData fields into
 * intent extras and starts the activity. The activity adds a CallActivityFragment and forwards
 * activity results, permission results, new intents and back presses to that fragment's
 * callProvider. checkCallState combines isReadyToLaunch, the account check and the cancel id that
 * registerMsg records from ChannelInfo events, and finishes the screen when they say the call must
 * not go on. SdkLifecycle is shut down when components are created and started again on destroy if
 * no live room activity remains.
 */
package app.call.ui2

import StringDecoder.StringDecoder as StringDecoder2
import permission.PermissionHelper
import app.call.ui4.CallActivityFragment
import app.call7.CallActivity as AbstractCallActivity
import app.calltask.AppConfig
import app.calltask.SessionManager
import app.core4.ActivityTracker
import app.core4.Logger
import app.core4.SdkLifecycle
import app.dispatch2.AppUtils
import app.event2.EventBus
import app.event2.Subscribe
import app.live.ctrl.ValueBox
import app.model.data.CallState
import app.model.data.ChannelInfo
import app.model.data.ChannelInfo.Type
import app.settings4.CallScene
import app.settings4.CallType
import app.user3.UserManager
import app.analytics4.EventBuilder
import org.greenrobot.eventbus.Subscribe as OnEvent
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CallData
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import app.live.room.LiveRoomActivity as RoomActivity
import app.home.live.room.ui.LiveRoomActivity
import live.audit.LiveRoomActions
import app.service.ServiceLocator
import log.api.Analytics
import app.call.message.AppSession
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class CallActivity : AbstractCallActivity() {

    companion object {
        @JvmField
        val TAG = StringDecoder2.decode("call_a_") + "x29YnOkn3247a1s"


        /**
         * Shared by every instance. It starts true, Launcher.launch sets it false just before
         * starting the activity, and onDestroy sets it true again; while it is true,
         * checkCallState finishes the screen.
         */
        var isReadyToLaunch = true
    }
    /**
     * Null until initComponents runs, so every forward below uses safe calls and does nothing
     * before then.
     */
    var callFragment: CallActivityFragment? = null

    /**
     * Holds the second field of the latest Cancel-type ChannelInfo; checkCallState finishes the
     * screen when it equals chatId.
     */
    var cancelReason: String? = null

    /**
     * Returns shouldFinish. A cancel match alone still finishes but returns false: with
     * isReadyToLaunch false, the account check true and chatId equal to cancelReason "c1", needLog
     * is true, finish() runs and the result is false.
     */
    fun checkCallState(): Boolean {
        val createTime = UserManager.getCurrentAccountCreateTime()
        val shouldFinish = isReadyToLaunch || !createTime
        // The analytics event is sent only on the path that ends the call; it records the account
        // check result as text.
        if (shouldFinish) {
            val event = EventBuilder(StringDecoder2.decode("niifnhdes_e"))
            event.putParam(StringDecoder2.decode("chat_id"), chatId)
            event.putParam(StringDecoder2.decode("iiocmgi_nns"), isIncoming.toString())
            event.putParam(StringDecoder2.decode("c_atgdlli_a"), callExtraInfo.callTagId)
            event.putParam(StringDecoder2.decode("hna_gosil"), createTime.toString())
            Analytics.EventDispatcher.dispatch(event)
        }
        // On a failed account check an AppSession task is launched and the method returns here,
        // before the cancel check and without calling finish().
        if (!createTime) {
            AppSession.launchTask(AppSession.INSTANCE, StringDecoder2.decode("np2egaedotePS"))
            return true
        }
        // chatId must be non-null, so a null chatId never matches a null cancelReason.
        val needLog = chatId != null && chatId == cancelReason
        if (needLog) {
            val event = EventBuilder(StringDecoder2.decode("rch_eelecIiconcal_cea_elnesnvd"))
            event.putParam(StringDecoder2.decode("chcia_lc_nated"), chatId)
            event.putParam(StringDecoder2.decode("iiocmgi_nns"), isIncoming.toString())
            event.putParam(StringDecoder2.decode("c_atgdlli_a"), callExtraInfo.callTagId)
            Analytics.EventDispatcher.dispatch(event)
        }
        if (shouldFinish || needLog) {
            finish()
        }
        return shouldFinish
    }

    override fun getScreenId(): Int {
        // Audio calls and all other call types report different screen ids.
        return if (callType == CallType.AUDIO) 23 else 24
    }

    override fun initComponents() {
        super.initComponents()
        callFragment = CallActivityFragment()
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(
            R.id.d93,
            callFragment!!,
            CallActivityFragment::class.java.simpleName
        )
        // Unlike commit(), this does not throw if the activity state has already been saved; the
        // fragment add can then be lost on restore.
        transaction.commitAllowingStateLoss()
        // Paired with SdkLifecycle.start() in onDestroy.
        SdkLifecycle.shutdown()
        // A second event marks that the screen was ended during setup.
        if (checkCallState()) {
            val event = EventBuilder(StringDecoder2.decode("cnufnllle_a"))
            event.putParam(StringDecoder2.decode("ex0t"), StringDecoder2.decode("11"))
            event.putParam(StringDecoder2.decode("chat_id"), chatId)
            event.putParam(StringDecoder2.decode("c_atgdlli_a"), callExtraInfo.callTagId)
            Analytics.EventDispatcher.dispatch(event)
        }
    }

    override fun onAfterContent() {
        super.onAfterContent()
        // Runs the same check from this hook too; a repeated finish is absorbed by the isFinishing
        // guard in finish().
        checkCallState()
    }

    override fun shouldShowDrawer(): Boolean {
        return false
    }

    override fun isSpecialScreen(): Boolean {
        return false
    }

    override fun allowsSwipeBack(): Boolean {
        return false
    }

    override fun isBaseTypeX(): Boolean {
        return true
    }

    override fun onLogout() {

    }

    override fun releaseResources() {
        super.releaseResources()
    }

    override fun getLayoutId(): Int {
        return R.layout.m7p
    }

    override fun finish() {
        val text = StringDecoder2.decode("fsn ii=nsihsgiiFnih") + isFinishing
        Logger.log(TAG, text)
        // checkCallState can call finish() more than once, so super.finish() runs only the first
        // time.
        if (!isFinishing) {
            super.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callFragment?.callProvider?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }


    /**
     * super is not called: the provider owns back handling, and with no fragment or provider the
     * press is ignored.
     */
    override fun onBackPressed() {
        callFragment?.callProvider?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On Android 8.0 a translucent activity that requests a fixed orientation throws
        // IllegalStateException, so the orientation stored in ActivityInfo is reset through
        // reflection before super.onCreate reads it.
        if (Build.VERSION.SDK_INT == 26) {
            if (ActivityTracker.isTransparentActivity(this)) {
                try {
                    val f =
                        Activity::class.java.getDeclaredField("mActivityInfo")
                    f.isAccessible = true
                    val info =
                        f[this] as ActivityInfo
                    info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED


                    f.isAccessible = false
                } catch (e: Exception) {
                    // A failed reflection is only printed, and creation goes on.
                    e.printStackTrace()
                }
            }
        }
        super.onCreate(savedInstanceState)
        AppConfig.activityClassName = (CallActivity::class.java.name)
    }

    override fun onDestroy() {
        // Reset before super so the next launch must clear the flag again through Launcher.
        isReadyToLaunch = true
        super.onDestroy()
        Logger.log(TAG, StringDecoder2.decode("a cevosytdrittiy"))
        // Live room actions are released for every user except the current anchor.
        if (!UserManager.isCurrentAnchor) {
            ServiceLocator.get(LiveRoomActions::class.java).release()
        }
        // Starts the SDK again only when no live room activity remains.
        if (!ActivityTracker.hasActivityOfAnyClass(
                LiveRoomActivity::class.java,
                RoomActivity::class.java,
                PrivateRoomActivity::class.java
            )
        ) {
            SdkLifecycle.start()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        callFragment?.callProvider?.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        Logger.log(TAG, StringDecoder2.decode("do-alcesqlPnau "))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        callFragment?.callProvider?.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // Runs after the provider has seen the same results.
        PermissionHelper.handlePermissionsResult(permissions, grantResults, StringDecoder2.decode("call"))
    }

    override fun onResume() {
        super.onResume()
        Logger.log(TAG, StringDecoder2.decode("do,eelesaRda nmeRcaqh-enCumulelamsr"))
    }

    override fun onPermissionsGranted(requestCode: Int, perm: ArrayList<*>) {
        super.onPermissionsGranted(requestCode, perm)
        Logger.log(TAG, StringDecoder2.decode("dosnlialidernGPesaqsntcmr-o "))
        // Only request code 1366 makes the presenter update the call state.
        if (1366 == requestCode) {
            val fa = callFragment?.callPresenter
            fa?.updateCallState()
        }
    }

    /**
     * Sticky, so the latest ChannelInfo posted before this subscriber registered is still
     * delivered, on the main thread.
     */
    @OnEvent(threadMode = ThreadMode.MAIN, sticky = true)
    fun registerMsg(event: ChannelInfo) {
        when (event.type) {
            Type.Cancel -> {
                cancelReason = event.second
            }
            Type.Error -> {
                Logger.log(TAG, StringDecoder2.decode("csat neppiell od"))
            }

            else -> {
            }
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Ignores orientation requests for the same API 26 transparent case that onCreate handles.
        if (Build.VERSION.SDK_INT == 26) {
            if (ActivityTracker.isTransparentActivity(this)) {
                return
            }
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    object Launcher {
        fun launch(
            activity: ContextWrapper,
            incoming: Boolean,
            callettr: CallUser,
            signal: String,
            callInit: CallData,
            info: CallExtraInfo,
            keepActivity: Boolean = false
        ) {
            // A call already active, or a VideoChatActivity on top, makes the launch a no-op: it
            // logs and returns before any event is posted.
            if (VideoChatActivity.inCallActive) {
                Logger.log(app.call.ui2.CallActivity.Companion.TAG, StringDecoder2.decode("dicuq lcla ,,lknfralll-teaa ecrs"))
                return
            }
            if (ActivityTracker.currentActivity is VideoChatActivity) {
                Logger.log(app.call.ui2.CallActivity.Companion.TAG, StringDecoder2.decode("dicuq lcla ,,lknfralll-teaa ecrs"))
                return
            }

            //===================清空flag=====================
            app.call.ui2.CallActivity.Companion.isReadyToLaunch = false

            EventBus.post(CallState(callettr, info, incoming))
            EventBus.post(ValueBox(4182, null))

            // For example, with transfer.isAgentExist true and agentId "a9" on a non-interviewee,
            // callId is "a9"; with transfer null the comparison is false and the callee uid is
            // used.
            val callId =
                if (!AppUtils.isCurrentUserInterviewee() && info.transfer?.isAgentExist == true) {
                    info.transfer?.agentId
                } else callettr.uid
            val channelId = callInit.channelId
            val token = callInit.agoraToken ?: StringDecoder2.decode("")
            val rate = callInit.displayRate
            val servTime = callInit.servTime
            val cdtime = callInit.isAllow2Call
            val callsid = callInit.signal
            val status = callInit.onlineStatus
            // Only an explicit 0 gives false: null gives true and 2 gives true.
            val onlinestatus = status == null || status != 0
            val reason = callInit.code
            val retrytime = callInit.retrySec
            val giftInfo = callInit.freeGift
            // Copied onto info before info is put into the intent, so the screen sees it.
            info.premiumStyleProtrude = callInit.premiumStyleProtrude

            val event = EventBuilder(StringDecoder2.decode("c_lrsenwalat_t"))
            event.putParam(StringDecoder2.decode("c_atgdlli_a"), info.callTagId.toString())
            event.putParam(StringDecoder2.decode("chat_id"), channelId)
            event.putParam(StringDecoder2.decode("sneec"), info.callScene.toString())
            // With transfer null this puts the text "null", since toString on a null value gives
            // that.
            event.putParam(StringDecoder2.decode("adnh_rcio"), info.transfer?.anchorId.toString())
            event.putParam(StringDecoder2.decode("tiudrtea_g"), callId)
            event.putParam(StringDecoder2.decode("iiocmgi_nns"), incoming.toString())
            Analytics.EventDispatcher.dispatch(event)

            val intent = Intent()

            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so
            // the top activity is used when there is one and the flag is added otherwise;
            // interviewees always get a new task.
            var context: Context = activity
            if (AppUtils.isCurrentUserInterviewee()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else if (activity !is Activity) {
                val top = ActivityTracker.findTopActivity(true)
                if (top != null) {
                    context = top
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            if (!keepActivity) {
                // With SINGLE_TOP, an existing CallActivity on top gets onNewIntent instead, which
                // is forwarded to the provider.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            intent.setClass(context, CallActivity::class.java)
            intent.putExtra(StringDecoder2.decode("KNYM__GNESOCIII"), incoming)
            intent.putExtra(StringDecoder2.decode("KE_ITRAGUYE_TD"), callId)
            intent.putExtra(StringDecoder2.decode("KN_IEAHN_YELCD"), channelId)
            intent.putExtra(StringDecoder2.decode("KAYOO_NEEGT_AKR"), token)
            intent.putExtra(StringDecoder2.decode("KE_TAYER"), rate)
            intent.putExtra(StringDecoder2.decode("KE_RAYC_LUET_TLMQEISE"), servTime)
            intent.putExtra(StringDecoder2.decode("KNIEGUH_E_YOS"), cdtime)
            intent.putExtra(StringDecoder2.decode("K_CEORM_LLYFA"), signal)
            intent.putExtra(StringDecoder2.decode("K_NLILOTCE_AF_XEYRA"), info)
            intent.putExtra(StringDecoder2.decode("KANLYISEG_"), callsid)
            intent.putExtra(StringDecoder2.decode("OTNNUTSIS_LAE"), onlinestatus)
            intent.putExtra(StringDecoder2.decode("K_CEDOE_LLYCA"), reason)
            intent.putExtra(StringDecoder2.decode("KYE_YRRCETES"), retrytime)
            intent.putExtra(StringDecoder2.decode("K_FEFIT_EEYGR"), giftInfo)
            intent.putExtra(StringDecoder2.decode("K_CETAA_LLYDA"), callInit)
            intent.putExtra(
                StringDecoder2.decode("KOS_AD_NWY_LDOCEATIIEG"),
                0
            )

            context.startActivity(intent)
            // Call-back launches from an Activity skip the transition animation.
            if (info.callScene == CallScene.CallBack && context is Activity) {
                context.overridePendingTransition(0,0)
            }


            SessionManager.getInstance()
            Logger.log(
                app.call.ui2.CallActivity.Companion.TAG,
                StringDecoder2.decode("sllCntel:a raahdIctn") + channelId +
                    StringDecoder2.decode(",mo=aFlcrl") + signal +
                    StringDecoder2.decode(",asEmF=diollrnC") + keepActivity
            )
        }
    }

}
