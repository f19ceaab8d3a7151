/*
 * Serves a web page's bridge calls for one activity. The plain methods answer at once, mostly with
 * code 200, and post the real work to the main handler, so success is reported before that work
 * runs. The upload methods suspend the caller and keep its continuation in pendingCallback, then
 * start a picker. The result comes back through the picker registration or through uploadStatus,
 * whose listener hands the URL to pendingCallback and clears it. Only one upload waits at a time:
 * starting a new one first resolves any earlier waiter with a default value.
 */
package app.viewmodel2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.cache.CacheIndex
import app.calltask.DiagnosticsManager
import StringDecoder.StringDecoder as StringDecoder2
import app.context5.AppContextHolder2
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.viewmodel2.ParamSource as BridgeEvent
import app.wire.render.DispatchTask as PostedTask
import app.dispatch2.DispatchTask
import app.dispatch3.EventRunnable
import app.dispatch3.TaskRunnable
import app.dispatch4.ActionTask
import app.dispatch4.ArgTaskRunnable
import app.dispatch4.CallbackAdapter
import app.dispatch4.UiActionRunnable
import observer.BackInvokerObserver
import app.session6.UserRepository
import app.slide.CallbackSession
import app.slide.CommandResponse
import app.slide.ImageConfigLoader
import app.slide.JsRequest
import app.slide.RequestResult2
import app.user3.UserManager
import app.wire.render.ListAppenders
import com.android.billingclient.api.an0
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.js_bridge.biz.model.CloseWebResponse
import com.prirerex.lib.js_bridge.biz.model.DeleteAccountResponse
import com.prirerex.lib.js_bridge.biz.model.GetTokenResponse
import com.prirerex.lib.js_bridge.biz.model.GetUserInfoResponse
import com.prirerex.lib.js_bridge.biz.model.OpenCheckoutResponse
import com.prirerex.lib.js_bridge.biz.model.OpenRechargeResponse
import com.prirerex.lib.js_bridge.biz.model.OpenUrlResponse
import com.prirerex.lib.js_bridge.biz.model.SetNavBarResponse
import com.prirerex.lib.js_bridge.biz.model.ShareResponse
import com.prirerex.lib.js_bridge.biz.model.SubmitFeedbackIdResponse
import com.prirerex.lib.js_bridge.biz.model.UploadImageResponse
import com.prirerex.lib.js_bridge.biz.model.UploadPdfResponse
import com.prirerex.lib.js_bridge.biz.model.UploadVideoResponse
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus
import live.audit.LiveRoomActions
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine

// ══════════════════════════ Web JS 桥接 ═════════════════════════════════════
open class JsBridgeHandler(val activity: FragmentActivity, val onEvent: (BridgeEvent) -> Unit) : UserRepository {

    /**
     * Resolved on first use of appJoint and then kept for the life of this bridge.
     */
    private val appJointLazy = lazy { AppJoint.getJoint(LiveRoomActions::class.java) }
    /**
     * Holds the registration made in init; uploadPdfSuspend falls back to resolving its caller at
     * once when this is null.
     */
    var pickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The single slot that links a suspended upload to whatever delivers its result; each delivery
     * path invokes it and then sets it back to null.
     */
    @JvmField
    var pendingCallback: ((String) -> Unit)? = null
    /**
     * Each value posted here resolves the pending upload with its attachment URL.
     */
    @JvmField
    val uploadStatus = MutableLiveData<UploadStatus>()

    val appJoint: LiveRoomActions get() = appJointLazy.value

    /** This bridge's number: the one its picker registration (below) ends its key with. */
    val id: Int = requestCounter.get()

    /** Where the page's share requests go; nothing in the tree sets one, so they are dropped. */
    var requestCallback: JsRequestCallback? = null

    /**
     * Plain getter that gives Java callers the same value as requestCallback.
     */
    fun getCallback(): JsRequestCallback? = requestCallback

    /**
     * Shared by every bridge in the process, so keys stay distinct across activities. Example: the
     * first bridge reads 0 into id, registers with a key ending in 0, and leaves the counter at 1.
     */
    companion object {
        @JvmField
        val requestCounter = AtomicInteger(0)
    }

    /**
     * Runs after the property initializers, so id has already read the counter value that
     * getAndIncrement uses here.
     */
    init {
        // Each instance registers under its own key so several bridges can coexist
        pickerLauncher = activity.activityResultRegistry.register(
            StringDecoder2.decode("kpc_hf_u_bedayelwn") + requestCounter.getAndIncrement(),
            StartActivityForResult(),
            CallbackAdapter(this, 3)
        )
        // Bound to the activity's lifecycle, so status updates reach the listener only while the
        // activity is active.
        uploadStatus.observe(activity, Observer(UploadStatusListener(this)))
    }

    override fun getUserInfo(): CommandResponse<GetUserInfoResponse> {
        // With no signed-in user the page receives an empty map rather than an error.
        val userInfo = UserManager.currentUser?.toWebData() ?: emptyMap<String, Any?>()
        return CommandResponse(200, StringDecoder2.decode(""), GetUserInfoResponse(userInfo))
    }

    override fun getToken(): CommandResponse<GetTokenResponse> {
        // A missing preference yields the decoded default instead of null.
        val token = UserManager.store.getPreferences()
            .getString(StringDecoder2.decode("ko5_yhtne_ek"), StringDecoder2.decode(""))
        return CommandResponse(200, StringDecoder2.decode(""), GetTokenResponse(token))
    }

    override fun setNavBar(request: RequestResult2): CommandResponse<SetNavBarResponse> {
        val data = HashMap<String, Any?>().apply {
            // The request's fields are copied into a fresh map under the page-facing keys, and
            // code is turned into a string first.
            this[StringDecoder2.decode("visible")] = request.code.toString()
            this[StringDecoder2.decode("bncookroarCdglu")] = request.url
            this[StringDecoder2.decode("tltei")] = request.body
            this[StringDecoder2.decode("tolrtCeiol")] = request.contentType
        }
        // Posting keeps the UI change on the main thread, because bridge calls may arrive on
        // another thread.
        AppContextHolder2.mainHandler.post(EventRunnable(1, this, data))
        return CommandResponse(200, StringDecoder2.decode(""), SetNavBarResponse())
    }

    override fun closeWeb(): CommandResponse<CloseWebResponse> {
        AppContextHolder2.mainHandler.post(UiActionRunnable(this, 5))
        return CommandResponse(200, StringDecoder2.decode(""), CloseWebResponse())
    }

    override fun share(request: JsRequest): CommandResponse<ShareResponse> {
        AppContextHolder2.mainHandler.post(ArgTaskRunnable(2, this, request))
        return CommandResponse(200, StringDecoder2.decode(""), ShareResponse())
    }

    override fun openUrl(request: CallbackSession): CommandResponse<OpenUrlResponse> {
        AppContextHolder2.mainHandler.post(TaskRunnable(5, request, this))
        return CommandResponse(200, StringDecoder2.decode(""), OpenUrlResponse())
    }

    override suspend fun uploadVideo(request: CacheIndex): CommandResponse<UploadVideoResponse> {
        return uploadVideoSuspend()
    }

    override fun submitFeedbackId(request: BackInvokerObserver): CommandResponse<SubmitFeedbackIdResponse> {
        // params has to be a map or null, since any other type fails this cast and throws.
        val parsed = request.params as Map<*, *>?
        val map = HashMap<String, Any?>()
        if (parsed != null) {
            val reportKey = parsed.get(StringDecoder2.decode("fIkdeabecd")) as? String
            val eventId = parsed.get(StringDecoder2.decode("eventId")) as? String
            // Nothing is reported when params is null, but a response is still returned. The same
            // HashMap instance goes to both the callback and the response.
            DiagnosticsManager.reportWithCallback(
                reportKey ?: StringDecoder2.decode(""),
                callback = AfterCallAction(eventId, map)
            )
        }
        return CommandResponse(200, StringDecoder2.decode(""), SubmitFeedbackIdResponse(map))
    }

    override fun openRecharge(): CommandResponse<OpenRechargeResponse> {
        AppContextHolder2.mainHandler.post(DispatchTask(this, 6))
        return CommandResponse(200, StringDecoder2.decode(""), OpenRechargeResponse())
    }

    /**
     * Returns code 20000 with a fixed message and does nothing else; deleteAccount returns the
     * same.
     */
    override fun openCheckout(): CommandResponse<OpenCheckoutResponse> {
        return CommandResponse(
            20000,
            StringDecoder2.decode("Tneom ci.edi rcyselifiiseeob efastets ttdtnihhn sa e ltmu onnupen"),
            OpenCheckoutResponse()
        )
    }

    override suspend fun uploadImage(request: an0): CommandResponse<UploadImageResponse> {
        return uploadImageSuspend()
    }

    override fun deleteAccount(): CommandResponse<DeleteAccountResponse> {
        return CommandResponse(
            20000,
            StringDecoder2.decode("Tneom ci.edi rcyselifiiseeob efastets ttdtnihhn sa e ltmu onnupen"),
            DeleteAccountResponse()
        )
    }

    override suspend fun uploadPdf(request: ImageConfigLoader): CommandResponse<UploadPdfResponse> {
        return uploadPdfSuspend()
    }

    /**
     * The caller stays suspended until the stored callback leads cont to resume, which can only
     * happen after the posted task or an upload status delivers a result.
     */
    private suspend fun uploadImageSuspend(): CommandResponse<UploadImageResponse> {
        val uri = suspendCoroutine<String> { cont ->
            pendingCallback?.invoke(StringDecoder2.decode(""))
            pendingCallback = ImagePickCallback(cont)
            // The callback must be in place before the task is posted. Otherwise a fast result
            // would find the slot empty.
            AppContextHolder2.mainHandler.post(PostedTask(this, 4))
        }
        return CommandResponse(200, StringDecoder2.decode(""), UploadImageResponse(uri))
    }

    /**
     * Follows the same pattern as image upload, but posts a different task to start the pick.
     */
    private suspend fun uploadVideoSuspend(): CommandResponse<UploadVideoResponse> {
        val uri = suspendCoroutine<String> { cont ->
            pendingCallback?.invoke(StringDecoder2.decode(""))
            pendingCallback = VideoPickCallback(cont)
            AppContextHolder2.mainHandler.post(ActionTask(this, 6))
        }
        return CommandResponse(200, StringDecoder2.decode(""), UploadVideoResponse(uri))
    }

    /**
     * Builds the picker intent here and launches it through the registration made in init, rather
     * than posting a task.
     */
    private suspend fun uploadPdfSuspend(): CommandResponse<UploadPdfResponse> {
        val uri = suspendCoroutine<String> { cont ->
            pendingCallback?.invoke(StringDecoder2.decode(""))
            val callback = PdfPickCallback(cont)
            pendingCallback = callback
            val uri = StringDecoder2.decode("aip/alfdpcnoipt")
            pendingCallback = callback
            val intent = Intent(StringDecoder2.decode("aicEEdaNTtnU.oMePrintdOnC_.t.OioDnN")).apply {
                addCategory(StringDecoder2.decode("aiaOntgAdtN.oEtEePnLeid.yBoc.rrn"))
                type = uri
            }
            // launch returns Unit, so the fallback runs only when no launcher exists. In that case
            // the caller is resumed at once with the default value and the slot is cleared.
            pickerLauncher?.launch(intent) ?: run {
                callback(StringDecoder2.decode(""))
                pendingCallback = null
            }
        }
        return CommandResponse(200, StringDecoder2.decode(""), UploadPdfResponse(uri))
    }

    /**
     * Converts each upload status into the result of whichever upload is currently waiting.
     */
    private class UploadStatusListener(private val handler: JsBridgeHandler) : (UploadStatus) -> Unit {
        override fun invoke(status: UploadStatus) {
            val tag = StringDecoder2.decode("JCsliclegaarBbdk")
            val builder = StringBuilder().append(StringDecoder2.decode("ullmFo=gpd,easi")).append(status.msg)
                .append(StringDecoder2.decode(",lr=u"))
            // Logs the status message together with the attachment URL under a fixed tag.
            ListAppenders.appendAndLog(builder, status.attach?.url, tag)
            // A status without an attachment still resolves the waiter, using the default value.
            // When nothing is waiting, the safe call makes this step do nothing.
            handler.pendingCallback?.invoke(status.attach?.url ?: StringDecoder2.decode(""))
            // Cleared only after invoking, so a later status cannot resume the same continuation a
            // second time.
            handler.pendingCallback = null
        }
    }
}
