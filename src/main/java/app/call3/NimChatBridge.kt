package app.call3

import StringDecoder.StringDecoder
import kotlinx.coroutines.Job
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.analytics4.EventBuilder
import app.call.ui2.CallActivity
import app.calltask.AppConfig
import app.calltask.SessionManager
import app.core4.ActivityTracker
import app.core4.Logger
import app.push2.ImPushProvider
import app.push2.RecentDigestCustomization
import app.settings4.CallScene
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import log.api.Analytics
import java.io.File
import java.util.HashMap

/**
 * Holds the NIM SDK and UI kit setup, plus the delayed background session start after a call.
 */
object NimChatBridge {

    @Volatile
    @JvmField var sdkReady: Boolean = false
    @Volatile
    var uikitInitialized: Boolean = false

    val pendingCallbacks = HashMap<String, Job>()

    /** The pending follow-up of a started system call; a new one cancels the one before. */
    @Volatile
    var autoCancelJob: Job? = null

    /** Replaces the default follow-up of a started system call when set. */
    @Volatile
    var messageHandler: app.util7.NimChatMessageService? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The block always runs on the main thread, and only after the SDK gate reports ready.
     */
    fun runWhenSdkReady(block: () -> Unit) {
        NimSdkInitGate.runWhenReady {
            mainHandler.post { block() }
        }
    }

    /**
     * Returns true at once when the SDK is ready. Otherwise it waits up to timeout on the IO
     * dispatcher and returns the gate's result.
     */
    @JvmStatic
    suspend fun awaitSdkReady(timeout: Long): Any? {
        var result: Any? = true
        if (!NimSdkInitGate.isReady()) {
            result = withContext(Dispatchers.IO) {
                NimSdkInitGate.awaitReady(timeout)
            }
        }
        return result
    }
    fun initUiKit(context: Context, baseDir: String) {
        Logger.log(StringDecoder.decode("NnrtaeEmcni"), StringDecoder.decode("iIU iiNnmt") + uikitInitialized)
        // Repeat calls skip setup. If init throws, the flag stays false and a later call retries.
        if (!uikitInitialized) {
            val opt = UIKitOptions()

            val cacheDir = File(baseDir, StringDecoder.decode("app")).path
            opt.appCacheDir = cacheDir
            opt.messageLeftBackground = R.drawable.khg
            opt.messageRightBackground = R.drawable.kht
            opt.loadSticker = false

            NimUIKit.init(context, opt)
            NimUIKit.setRecentCustomization(RecentDigestCustomization())
            NimUIKit.setCustomPushContentProvider(ImPushProvider())
        }

        uikitInitialized = true
    }
    private var sessionCallback: Job? = null

    // True only on Android Q+ when overlays are not allowed and no activity is resumed.
    fun canDrawOverlays(): Boolean {
        // Any throwable from the settings check yields false.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                !android.provider.Settings.canDrawOverlays(DatingApplication.instance)) {
                return ActivityTracker.resumedCount == 0
            }
            false
        } catch (_: Throwable) {
            false
        }
    }

    suspend fun initNimSession(callId: String, chatId: String, call: CallScene) {
        try {
            // Waits 6 s first. The check below then sees whether the call screen was opened in
            // that time.
            delay(6000)
            // The fallback event and session preparation happen only when no CallActivity is
            // found.
            if (ActivityTracker.findActivityOfClass(CallActivity::class.java) == null) {
                Logger.log(StringDecoder.decode("NnrtaeEmcni"), StringDecoder.decode("dklal_iincnqi-u fc_la_lahll"))
                // The manager's current audio-active value is passed on as chatActive.
                SessionManager.getInstance().audioActive.get().let {

                    EventBuilder(StringDecoder.decode("klanf_ln_i_hilualci"))
                        .putParam(StringDecoder.decode("chat_id"), chatId)
                        .putParam(StringDecoder.decode("c_atgdlli_a"), callId)
                        .putParam(StringDecoder.decode("ex0t"), call.sessionId())
                        .also {
                            Analytics.e(it)
                        }

                    // audioActive is false here, so this report leaves the session manager flag
                    // alone.
                    reportChatEventNoCallback(StringDecoder.decode("33-"), chatId, callId, false)
                    prepareNimSession(
                        source = StringDecoder.decode("klanf_ln_i_hilualci"),
                        sessionId = callId,
                        chatActive = it
                    )
                }
            }

            Logger.log(StringDecoder.decode("NnrtaeEmcni"), StringDecoder.decode("dcnco ci-klkcAcutevhiaqlhllLa yCat"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reportChatEvent(extra: String, chatId: String?, callId: String, scene: CallScene?, audioActive: Boolean) {
        // The flag is cleared using the scene's session id, or a fixed id when the scene is null.
        if (audioActive) {
            SessionManager.getInstance()
                .setAudioActive(scene?.sessionId() ?: StringDecoder.decode("CA_leylcaltailtrarvisCsUtt1"), callId, false)
        }
        // A null scene is logged as the string "null".
        EventBuilder(StringDecoder.decode("cnufnllle_a"))
            .putParam(StringDecoder.decode("ex0t"), extra)
            .putParam(StringDecoder.decode("chat_id"), chatId)
            .putParam(StringDecoder.decode("c_atgdlli_a"), callId)
            .putParam(StringDecoder.decode("CealeclnS"), scene.toString())
            .also {
                Analytics.e(it)
            }
    }
    @JvmStatic
    fun reportChatEventNoCallback(extra: String, chatId: String?, callId: String, audioActive: Boolean) {
        reportChatEvent(extra, chatId, callId, null, audioActive)
    }
    suspend fun prepareNimSession(source: String, sessionId: String, chatActive: Boolean) {
        try {
            // The flag is cleared before the checks, so it is cleared even when the start below is
            // skipped.
            SessionManager.getInstance().setAudioActive(StringDecoder.decode("esntrm_ereiett_e"), sessionId, false)

            val bgOnly = ActivityTracker.resumedCount == 0
            val space = PermissionDialogUtils.isSpecialMode()

            Logger.log(
                StringDecoder.decode("NnrtaeEmcni"),
                StringDecoder.decode("tep:y") + source + StringDecoder.decode(",alyccitut:htcchAeins lavaLklC ") + chatActive +
                    StringDecoder.decode(",giucs:d aorBnk") + bgOnly + StringDecoder.decode(",am:tssPsrnyiidMoi nreaso") + space
            )

            // Starts only if chat was active, no activity is resumed, and special mode is on. Any
            // one false returns.
            if (!chatActive || !bgOnly || !space) {
                return
            }

            AppConfig.prepare()
            // prepare always precedes start by at least one second.
            delay(1000)
            AppConfig.start(source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
