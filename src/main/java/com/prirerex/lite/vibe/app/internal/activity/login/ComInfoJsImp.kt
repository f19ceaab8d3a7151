/*
 * Bridges a WebView page and native app features such as image, PDF and video upload, animation
 * dialogs, payment, sharing and page navigation. Page script calls the @JavascriptInterface
 * methods. Most of them answer by loading a script URL that holds a payload built by
 * JsHelper.buildJsonPayload around the caller's event id. Upload results come back later through
 * LiveData observers that init registers on the host activity. Those observers answer using the
 * shared eventId field, which the latest request sets, rather than a parameter.
 * initPickPdfLauncher has to run before uploadPDF can open the picker, and release undoes that
 * registration and frees the video uploader.
 */
package com.prirerex.lite.vibe.app.internal.activity.login

import StringDecoder.StringDecoder
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.AnimEffectLogListener
import com.prirerex.lite.vibe.app.internal.dialog.AnimEffectOnDismissListener
import com.prirerex.lite.vibe.app.internal.dialog.AnimEffectDismissListener as BannerAnimEffectListener
import com.prirerex.lite.vibe.app.internal.dialog.DualAnimEffectDismissListener
import com.prirerex.lite.vibe.app.internal.dialog.AnimEffectCloseListener as EntranceAnimEffectListener
import com.prirerex.lite.vibe.app.internal.dialog.ProgressAnimEffectListener
import com.prirerex.lite.vibe.app.internal.dialog.RelationshipTypeDialogFragment
import com.prirerex.lite.vibe.app.lib_commons.base.BaseJsImp
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.prirerex.lite.vibe.app.lib_commons.model.GameRankEnterCarInfo
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import account.AccountService
import app.analytics3.PaymentLauncher
import app.analytics4.EventBuilder
import app.util7.UploadHelper
import app.util7.SplashNavigator
import app.call5.ValueFormatter2
import picker.ResultListener
import app.calltask.AccountIdResolver
import app.calltask.CountryInfo
import app.calltask.DiagnosticsManager
import anchor.proto.ScoreContent as ContentCheckResult
import app.core4.ActivityTracker
import app.core4.GiftViewModel as BannerEvents
import app.core4.ClickUtils
import app.core4.DialogFactory
import app.core4.LevelIcons
import app.core4.Logger
import app.core4.ToastHelper
import app.identity3.DeviceInfo2
import app.dialog.internal.ViewUtils
import model.pair.ChatEvents.KeyValue as ChatEvents
import app.model.data.GameBalanceUpdateEvent
import app.event.QualityReviewEvent
import app.event2.EventBus
import app.dispatch2.AppUtils as FeatureFlags
import app.game.OpenWebGameEvent
import app.json.GsonHolder as GsonProvider
import app.service.ServiceRegistry
import app.json.JsonBuilder
import app.json2.JsonHelper
import app.live.base.BaseLiveRoomActivity
import com.prirerex.lite.vibe.app.internal.activity.login.showGiftFragment as GiftPanelLauncherShow
import app.live.model2.MicGiftSendParams
import app.liveroom.model.NotificationCmdSuccess
import log.api.Analytics
import app.home.HomeActivity
import app.game.web.GameWebActivity2 as FullScreenActivity
import app.account.settings.AvatarEditActivity
import app.account.settings.GoodCaseActivity
import app.account.settings.AnchorIncomeActivity as IncomeReportActivity
import app.main.profile.interview.InterviewActivity
import app.home.live.room.ui.LiveRoomActivity
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity as OneToOneRoomActivity
import app.message2.AnalyticsTracker
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import app.popup2.InviteDialogFragment
import app.popup2.RelationshipOnlineDialog
import scope.ScopeProvider
import app.chat.message.ChatMessageHelper.Companion as ShareSheet
import app.state4.RelationshipType
import app.ui10.DisplayInfo
import app.ui12.ActivityHelper
import app.ui3.CallStateTransferChain
import app.ui3.applyDefaults
import app.ui3.config
import app.ui3.setCropOption
import app.upload4.AvatarViewModel
import app.upload4.UploadViewModel
import app.user3.UserManager
import app.util.AppUtils
import app.selnorel.ProfileDialogFragment as FileUploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

/**
 * The activity and bottomSheetDialog are handed to BaseJsImp. When the activity is null or
 * destroyed, or a bottom sheet dialog is given, init registers no ViewModels or observers, so
 * asynchronous upload answers then depend on methods that fetch the ViewModel themselves.
 */
class ComInfoJsImp(
    activity: AppCompatActivity?,
    web: WebView,
    bottomSheetDialog: Dialog? = null
) :
    BaseJsImp(activity, web, bottomSheetDialog) {

    /**
     * Activity-scoped AvatarViewModel, set only in init. It updates the avatar after an image
     * upload, deletes album images, sends the welcome message, and its videoLiveData feeds
     * uploadContentReturn.
     */
    private var updateUserModel: AvatarViewModel? = null

    var eventName: String = StringDecoder.decode("")
    /**
     * Event id of the most recent request that is answered asynchronously. The upload observers
     * and the PDF cancel path all read it, so a newer request overwrites the target of an older
     * pending one.
     */
    var eventId: Int = 0

    var uploadModel: UploadViewModel? = null

    /**
     * Lazy, so CallStateTransferChain.of runs only on first picker use. The activity!! throws when
     * there is no activity, which is why every picker entry point returns early on a null
     * activity.
     */
    private val pictureSelector by lazy {
        CallStateTransferChain.of(activity!!)
    }

    /**
     * Event ids and non-empty result strings that have already been answered. imageReturn and
     * uploadContentReturn consult these so each id, and each URL, is answered at most once per
     * instance.
     */
    private val returnImgEvent = arrayListOf<Int>()
    private val returnImgUrl = arrayListOf<String>()

    /**
     * Created once by initVideoUploadController on the first video upload request, then reused by
     * both video methods and released in release.
     */
    private var mVideoUploadController: FileUploadTask? = null

    /**
     * Receives the result of uploadPhoto through UploadHelper.uploadMedia, or a failed
     * UploadStatus when the picker is cancelled.
     */
    val uploadPhotoLiveData = androidx.lifecycle.aeF_2<UploadStatus>()
    /**
     * Fed by UploadHelper.uploadPdf from uploadPdfFile.
     */
    val uploadPdfFileLiveData = MutableLiveData<UploadStatus>()

    init {
        if (activity != null && !activity.isDestroyed && bottomSheetDialog == null) {
            updateUserModel = ViewModelProvider(activity).get(AvatarViewModel::class.java)
            uploadModel = ViewModelProvider(activity).get(UploadViewModel::class.java)
            // When the upload reports a path, the answer prefers sourcePath if it is set.
            // onGetAvatarResult clears sourcePath before uploading, so avatar uploads answer with
            // the reported path unless sourcePath is set again meanwhile.
            uploadModel?.pathLiveData?.observe(
                activity
            ) { path: String ->
                Logger.info(
                    StringDecoder.decode("CsfImnJpmooI"),
                    StringDecoder.decode("rs.tm=usgle") + path + StringDecoder.decode(" h=evIraofaakctnC") + (uploadModel?.sourcePath ?: StringDecoder.decode(""))
                )
                if (!uploadModel?.sourcePath.isNullOrEmpty()) {
                    imageReturn(eventId, uploadModel?.sourcePath ?: path)
                } else {
                    imageReturn(eventId, path)
                }
            }
            // Any message ends the pending request with an empty answer. Only the one exact
            // message text is also shown as a toast.
            uploadModel?.messageLiveData?.observe(
                activity
            ) { s: String ->
                Logger.info(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("rs.tm=usgle") + s)
                if (s == "The picture is illegal, please modify") {
                    ToastHelper.show(s)
                }
                // Empty answers are not stored in returnImgUrl, but the eventId is, so this
                // request cannot be answered again afterwards.
                imageReturn(eventId, StringDecoder.decode(""))
            }
            // After a content upload, the first attachment's large image URL and the item id go to
            // updateAvatar in a coroutine scope obtained for the model. Nothing happens when that
            // URL or updateUserModel is null.
            uploadModel?.imageLiveData?.observe(activity
            ) { data: ContentData ->
                Logger.info(
                    StringDecoder.decode("CsfImnJpmooI"),
                    StringDecoder.decode("rs.tm=usgle") + data.attachment?.get(0)
                )
                val imgBigUrl = data.attachment?.get(0)?.imgBigUrl
                if (imgBigUrl != null) {
                    val model = updateUserModel
                    if (model != null) {
                        val itemId = data.itemId
                        val type = StringDecoder.decode("annh_rcio")
                        ScopeProvider.scopeOf(model).launch {
                            model.updateAvatar(imgBigUrl, type, itemId)
                        }
                    }
                }
            }
            // Maps the video result onto uploadContentReturn: the title is used as the dedup URL,
            // the detail (or an empty string) as the item id, and kind as the check result.
            updateUserModel?.videoLiveData?.observe(
                activity
            ) { data ->
                uploadContentReturn(eventId, data.title, data.detail.orEmpty(), data.kind)
            }
        }
    }

    /**
     * 关闭拍照入口
     */
    private fun closeCamera(): Boolean {
        // True for the interview variant or when hosted by InterviewActivity. Callers then hide
        // the picker's camera entry, or uploadAvatar switches to the gallery.
        return FeatureFlags.isInterviewType() || activity is InterviewActivity
    }

    /**
     * 执行JS回调函数（增加日志）
     */
    fun commonReturn(eventId: Int, json: String, dismiss: Boolean = false) {
        // JavascriptInterface methods run on a background thread, while WebView.loadUrl must run
        // on the WebView's thread, hence the post.
        web.post {
            // The dismiss flag picks one of two status values sent with the payload.
            val status = StringDecoder.decode(if (dismiss) "udVdiooleap" else "ugpoIdlma")//不关闭
            val response = JsHelper.buildJsonPayload(eventId, status, json)
            Logger.d(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("rvtndraa raut a ate ") + response)
            web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + response + ")")
        }
    }

    /**
     * 图库选择头像
     */
    fun gallerySelectAvatar(eventId: Int) {
        activity ?: return
        // Single image, compressed at quality 30, no GIFs, cropped to a 3:4 ratio.
        // AvatarSelectCallback receives this instance and the event id.
        pictureSelector.openGallery(PictureMimeType.ofImage()).apply {
            applyDefaults()
            config.selectionMode = PictureConfig.SINGLE
            config.isCompress = true
            config.compressQuality = 30
            config.isGif = false
            withAspectRatio(3, 4)
            setCropOption(true)
            config.enableCrop = true
            if (closeCamera()) config.isCamera = false
            forResult(AvatarSelectCallback(this@ComInfoJsImp, eventId))
        }
    }

    /**
     * 上传图片成功后执行回调函数（去重）
     */
    fun imageReturn(eventId: Int, json: String, dismiss: Boolean = false) {
        // Example: after imageReturn(5, urlA) is delivered, imageReturn(5, urlB) is dropped by the
        // id check and imageReturn(6, urlA) by the URL check.
        if (returnImgEvent.contains(eventId)) return
        if (returnImgUrl.contains(json)) return
        // Goes through commonReturn, which posts again, so the answer is loaded on a later pass of
        // the WebView's message queue.
        web.post {
            commonReturn(eventId, json, dismiss)
            returnImgEvent.add(eventId)
            if (!TextUtils.isEmpty(json)) returnImgUrl.add(json)
        }
    }

    /**
     * 上传内容成功后执行回调函数（去重）
     */
    private fun uploadContentReturn(eventId: Int, url: String, itemId: String, checkInfo: ContentCheckResult?) {
        if (returnImgEvent.contains(eventId)) return
        if (returnImgUrl.contains(url)) return
        // Null checkInfo fields fall back to 0, false and a decoded default string. The check
        // object is then nested under the result next to the item id.
        val checkJson = JsonBuilder()
        checkJson.put(checkInfo?.current_score ?: 0L, StringDecoder.decode("cseuroer_trcn"))
        checkJson.put(checkInfo?.is_show_content ?: false, StringDecoder.decode("ic_twstnsonohe_"))
        checkJson.put(checkInfo?.show_content ?: StringDecoder.decode(""), StringDecoder.decode("stcwo_ntnohe"))
        val resultJson = JsonBuilder()
        resultJson.put(itemId, StringDecoder.decode("item_id"))
        resultJson.put(checkJson, StringDecoder.decode("cckhsrpcipe__"))
        val json = resultJson.build()
        web.post {
            commonReturn(eventId, json, false)
            returnImgEvent.add(eventId)
            if (!TextUtils.isEmpty(url)) returnImgUrl.add(url)
        }
    }

    /**
     * True while the PDF picker launched by uploadPDF is open. The activity result clears it, or
     * onAppLifecycle does when the page resumes without a result.
     */
    private var pdfSelecting = false

    private var pickPdfLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Registers the PDF picker result handler on the host activity; nothing is registered when
     * activity is null.
     */
    fun initPickPdfLauncher() {
        pickPdfLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            pdfSelecting = false
            if (result.resultCode == Activity.RESULT_OK) {
                pdfSelecting = false
                val data: Intent? = result.data
                val uriList = ArrayList<Uri>()

                when {
                    // Multi-select results arrive in clipData and a single pick in data. Either
                    // way the URIs are collected in order, and uploadPdfFile uses only the first.
                    data?.clipData != null -> {
                        val clipData = data.clipData!!
                        for (i in 0 until clipData.itemCount) {
                            uriList.add(clipData.getItemAt(i).uri)
                        }
                    }

                    data?.data != null -> {
                        uriList.add(data.data!!)
                    }
                }

                uploadPdfFile(uriList)
            } else if (result.resultCode == Activity.RESULT_CANCELED || result.data == null) {
                val errorResponse = JsHelper.buildJsonPayload(
                    eventId,
                    StringDecoder.decode("uFpoPdlDa"),
                    StringDecoder.decode("{\"mlca,unt\"a}0p\"\"dt\"lsegso\"uac\":\":s  ")
                )
                // lifecycleScope runs on the main dispatcher, which satisfies WebView's thread
                // requirement for loadUrl.
                activity?.lifecycleScope?.launch {
                    web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + errorResponse + ")")
                }
            }
        }
    }

    /**
     * 初始化视频上传控制器
     */
    private fun initVideoUploadController(web: WebView, activity: AppCompatActivity?) {
        // Guarantees a single FileUploadTask per instance even when both video methods are called.
        if (mVideoUploadController != null) return
        if (activity != null) {
            mVideoUploadController = FileUploadTask(web, activity, uploadModel)
        }
    }

    /**
     * 上传pdf
     */
    private fun uploadPdfFile(uriList: List<Uri>) {
        // Only the first URI is uploaded, on the IO dispatcher. Success or failure is reported
        // only through uploadPdfFileLiveData.
        val activity = activity ?: return
        if (uriList.isNotEmpty() && !activity.isDestroyed) {
            val pdfUri = uriList[0]
            activity.lifecycleScope.launch(Dispatchers.IO) {
                UploadHelper.uploadPdf(pdfUri, activity, uploadPdfFileLiveData)
            }
        }
    }

    /**
     * 上传图片
     */
    private fun uploadPhoto(selectList: List<LocalMedia>) {
        val activity = activity ?: return
        // Only the first selected item is uploaded, within the activity's lifecycle scope.
        if (selectList.isEmpty() or activity.isDestroyed) return
        if (selectList.isNotEmpty()) {
            UploadHelper.uploadMedia(selectList[0], activity.lifecycleScope, uploadPhotoLiveData)
        }
    }

    /**
     * Fetches the activity-scoped UploadViewModel, which is the same instance init observes for an
     * activity owner. It starts compressAndUpload on the first item and then stores eventId, so
     * the observers answer this request.
     */
    fun onGetAlbumResult(localMedia: List<LocalMedia>, eventId: Int) {
        if (localMedia.isNotEmpty() && activity != null) {
            if (activity == null || activity!!.isDestroyed) return
            uploadModel = ViewModelProvider(
                activity!!
            )[UploadViewModel::class.java]
            if (localMedia.isNotEmpty()) {
                uploadModel?.compressAndUpload(
                    localMedia[0], StringDecoder.decode("nnie_caohm")
                )
                this.eventId = eventId
            }
        }
    }

    /**
     * Same flow as onGetAlbumResult with a different decoded upload type. sourcePath is cleared
     * first so the path observer answers with the new upload's path, and the upload runs in
     * GlobalScope rather than an activity-bound scope.
     */
    fun onGetAvatarResult(localMedia: List<LocalMedia>, eventId: Int) {
        if (localMedia.isNotEmpty() && activity != null) {
            if (activity == null || activity!!.isDestroyed) return
            uploadModel = ViewModelProvider(
                activity!!
            )[UploadViewModel::class.java]
            if (localMedia.isNotEmpty()) {
                uploadModel?.let {
                    val media = localMedia[0]
                    val type = StringDecoder.decode("annh_rcio")
                    it.sourcePath = null
                    GlobalScope.launch {
                        it.compressAndUpload(media, type)
                    }
                }
                this.eventId = eventId
            }
        }
    }

    @JavascriptInterface
    fun closeDialog() {
        // Dismisses the hosting dialog only while the activity is usable and ActivityTracker still
        // reports a top activity.
        if (!ActivityHelper.isUnavailable(activity) && ActivityTracker.getTopActivity() != null) {
            dialog?.dismiss()
        }
    }

    /**
     * 删除图片
     */
    @JavascriptInterface
    fun deleteAlbum(imageUrl: String) {
        // Does nothing when init did not create updateUserModel.
        updateUserModel?.deleteAlbum(imageUrl)
    }

    /**
     * 获取国家信息
     */
    @JavascriptInterface
    fun getCountry(callback: Int) {
        // Builds the JSON text by hand from the country code, locale code and resolved account id,
        // then sends it with the caller's callback id.
        val params = StringBuilder()
        params.append(StringDecoder.decode("{iu\"\"s:ortcen"))
        params.append(CountryInfo.countryCode).append(StringDecoder.decode(",ggalna:\"u\"e"))
        val jsonParams = params.append(CountryInfo.localeCode).append(StringDecoder.decode(",\"o:\"c\"u"))
            .append(AccountIdResolver.getInstance().resolve()).append(StringDecoder.decode("\"}")).toString()
        val response = JsHelper.buildJsonPayload(callback, StringDecoder.decode("grtytuoenC"), jsonParams)
        activity?.lifecycleScope?.launch {
            web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + response + ")")
        }
    }

    /**
     * 获取通用参数
     */
    @JavascriptInterface
    fun getCommonParams(callback: Int) {
        // Also stores callback as eventId. The device parameters are read here, but serialization
        // and loadUrl run on the main dispatcher.
        this.eventId = callback
        val params = DeviceInfo2.instance.getParams()
        activity?.lifecycleScope?.launch {
            val jsonParams = JsonHelper.toJson(params)
            val js = JsHelper.buildJsonPayload(callback, StringDecoder.decode("grtytuoenC"), jsonParams)
            web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + js + ")")
        }
    }

    /**
     * 获取支持的路由
     */
    @JavascriptInterface
    fun getSupportedRouter(eventId: Int) {
        web.post {
            // Each RouteGroup key maps to a JSON array of its params' values. If building the
            // object throws, routers is null and a decoded default string is sent instead.
            val routers = runCatching {
                val json = JSONObject()
                for (group in ValueFormatter2.RouteGroup.values()) {
                    json.put(group.key, JSONArray(group.params.map { it.value }))
                }
                json
            }.getOrNull()
            val response = JsHelper.buildJsonPayload(
                eventId,
                StringDecoder.decode("greoreSudpptoteRut"),
                routers?.toString() ?: StringDecoder.decode("")
            )
            web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + response + ")")
        }
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    fun getToken(eventId: Int) {
        Logger.info(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("g eTektno") + eventId)
        if (activity == null) return
        web.post {
            // Reads the stored token from user preferences, falling back to a decoded default when
            // it is missing.
            val token = UserManager.instance.settings.prefs.getString(StringDecoder.decode("ko5_yhtne_ek"), StringDecoder.decode(""))
            val response = JsHelper.buildJsonPayload(eventId, StringDecoder.decode("geTektno"), token)
            web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + response + ")")
        }
    }

    /**
     * 获取个人信息
     */
    @JavascriptInterface
    fun getUserInfo(eventId: Int) {
        if (activity == null) return
        web.post {
            // With no current user, a decoded default string replaces the serialized user.
            val user = UserManager.getCurrentUser()
            val response = JsHelper.buildJsonPayload(
                eventId,
                StringDecoder.decode("gnreIoUtfse"),
                if (user != null) JsonHelper.toJson(user) else StringDecoder.decode("")
            )
            web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + response + ")")
        }
    }

    /**
     * 获取用户的状态：是否在游戏中、是否在直播间
     */
    @JavascriptInterface
    fun getUserState(eventId: Int) {
        // Reports two flags. The room flag is true when a LiveRoomActivity or OneToOneRoomActivity
        // is tracked. The game flag uses the room's ViewModel (group room first) having a
        // non-empty game id, or otherwise whether a FullScreenActivity is open. Example: no room
        // but a FullScreenActivity open gives a game flag of true and a room flag of false.
        val states = mutableMapOf<String, Boolean>()
        val groupGameActivity = ActivityTracker.findActivity(LiveRoomActivity::class.java)
        val oneToOneActivity = ActivityTracker.findActivity(OneToOneRoomActivity::class.java)

        val isTopRoom = groupGameActivity != null || oneToOneActivity != null
        val isGameTopRoom: Boolean = if (isTopRoom) {
            val roomViewModel = (groupGameActivity as? BaseLiveRoomActivity)?.roomViewModel
                ?: (oneToOneActivity as? BaseLiveRoomActivity)?.roomViewModel
            roomViewModel != null && roomViewModel.getGameId().isNotEmpty()
        } else {
            val fullScreen = ActivityTracker.findActivity(FullScreenActivity::class.java)
            fullScreen != null
        }
        states[StringDecoder.decode("in_gypemsa_glai")] = isGameTopRoom
        states[StringDecoder.decode("iv_rlimos__enoi")] = isTopRoom

        val json = JsonHelper.toJson(states)
        Logger.d(
            StringDecoder.decode("CsfImnJpmooI"),
            StringDecoder.decode("gteetIevUesta d :n=Sr et") + eventId + StringDecoder.decode(", mas ap=r ") + json
        )
        val response = JsHelper.buildJsonPayload(eventId, StringDecoder.decode("gteUtsSetrea"), json)
        activity?.lifecycleScope?.launch {
            web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + response + ")")
        }
    }

    /**
     * 跳转到给定的页面
     * 0 图片墙
     */
    @JavascriptInterface
    fun goPage(eventId: Int) {
        // The parameter selects a page rather than a callback. Only PATH_IMAGE_WALL (0) is
        // handled, by posting a sticky event and finishing the host; other values are ignored.
        when (eventId) {
            PATH_IMAGE_WALL -> {
                EventBus.postSticky(ChatEvents(BannerEvents.SelnoRel))
                activity?.finish()
            }
        }
    }

    /**
     * 跳转支付
     */
    @JavascriptInterface
    fun goPayment(content: String) {
        // Unparseable content falls back to a default PayExtraInfo, and the payment launch starts
        // on the IO dispatcher.
        val activity = activity
        if (activity != null) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                PaymentLauncher.launchPayment(
                    activity,
                    JsonHelper.fromJsonString(PayExtraInfo::class.java, content) ?: PayExtraInfo(),
                    EventScene.Web,
                    null
                )
            }
        }
    }

    /**
     * 跳回首页
     */
    @JavascriptInterface
    fun jumpMain() {
        // Starts HomeActivity and then closes this page through closePage.
        activity?.apply {
            Logger.info(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("jnupammi "))
            startActivity(Intent(activity, HomeActivity::class.java))
            closePage()
        }
    }

    /**
     * APP的生命周期
     */
    @JavascriptInterface
    fun onAppLifecycle(lifeCycle: String) {
        // The file picker gives no result callback in some flows. So when the page resumes while a
        // PDF pick is flagged, it waits 500 ms, and if no result has cleared the flag by then, it
        // sends the same failure payload as a cancelled pick.
        if (pdfSelecting && lifeCycle == "onResume") {
            web.postDelayed({
                if (pdfSelecting) {
                    pdfSelecting = false
                    val cancelResponse = JsHelper.buildJsonPayload(
                        eventId,
                        StringDecoder.decode("uFpoPdlDa"),
                        StringDecoder.decode("{\"mlca,unt\"a}0p\"\"dt\"lsegso\"uac\":\":s  ")
                    )
                    activity?.lifecycleScope?.launch {
                        web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + cancelResponse + ")")
                    }
                }
            }, 500L)
        }
        // The lifecycle name is always forwarded to the page, escaped so it fits inside the
        // single-quoted script argument.
        activity?.lifecycleScope?.launch {
            web.loadUrl(StringDecoder.decode("jpLerp(teapaAvfilcnoiccsy:'") + escapeForJsString(lifeCycle) + StringDecoder.decode("')"))
        }
    }

    /**
     * 转义为单引号JS字符串内容
     */
    private fun escapeForJsString(value: String): String {
        val quoted = JSONObject.quote(value)
        return quoted.substring(1, quoted.length - 1)
            .replace("'", "\\'")
            .replace("%", "\\u0025")
    }

    /**
     * APP 通知
     */
    @JavascriptInterface
    fun onAppNotify(eventJson: String) {
        // Passes the JSON text through unparsed, only escaped for embedding in the script URL.
        Logger.d(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("oi:fAdopatnN ypat") + eventJson)
        activity?.lifecycleScope?.launch {
            web.loadUrl(StringDecoder.decode("jpNa:icpapstt'fAno(iryov") + escapeForJsString(eventJson) + StringDecoder.decode("')"))
        }
    }

    /**
     * 打开指定的SVGA/gif动画弹框
     */
    @JavascriptInterface
    fun openAnimationDialog(eventId: Int, content: String) {
        // Reads the URL, type and loop flag from the JSON. An empty URL returns early, and
        // malformed JSON is caught and logged.
        Logger.d(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("dpto agenwmqi-oolDnAiabein,") + eventId + "," + content)
        if (ActivityHelper.isUnavailable(activity) || TextUtils.isEmpty(content)) return
        try {
            val jsonObject = JSONObject(content)
            val url = jsonObject.optString(StringDecoder.decode("ulr"))
            val type = jsonObject.optString(StringDecoder.decode("tyep"))
            val isLoop = jsonObject.optBoolean(StringDecoder.decode("asilnmesniChFoi"))
            if (TextUtils.isEmpty(url)) return
            web.post {
                // The activity is re-checked inside the post because it may have finished between
                // the call and the posted block running.
                val activity = activity ?: return@post
                if (ActivityHelper.isDestroyedOrFinishing(activity)) return@post
                val root: View = LayoutInflaterProvider.get(activity).inflate(R.layout.mfg, null)
                val customDialog = DialogFactory.create(activity, root, true, false, false, false, false, false, 0f, 504)
                val ivClose = root.findViewById<ImageView>(R.id.o1c)
                val aevSVGA = root.findViewById<AnimEffectView>(R.id.h84)
                val pbDownload = root.findViewById<ProgressBar>(R.id.oc8)

                // The loop flag chooses between two loop settings passed to AnimEffectView.
                if (isLoop) {
                    aevSVGA.setLoop(1)
                } else {
                    aevSVGA.setLoop(9)
                }

                ClickUtils.setDebouncedClick(ivClose) {
                    customDialog.dismiss()
                }
                // ProgressAnimEffectListener gets the progress bar, view and dialog, while the
                // dismiss listener gets the animation view.
                aevSVGA.setListener(ProgressAnimEffectListener(pbDownload, aevSVGA, customDialog))
                customDialog.setOnDismissListener(AnimEffectOnDismissListener(aevSVGA))
                ViewUtils.setSize(aevSVGA, DisplayInfo.screenWidth, DisplayInfo.screenHeight)
                customDialog.show()
                // The format argument is 1 when the lowercased URL ends with a decoded extension,
                // or has a query and contains that extension, or when type is "svag"; otherwise it
                // is 2. url.hashCode() serves as the cache key.
                val extension = url.lowercase(Locale.getDefault())
                aevSVGA.loadAnimation(
                    if (extension.endsWith(StringDecoder.decode(".gvas"))
                        || extension.contains(StringDecoder.decode("?")) && extension.contains(StringDecoder.decode(".gvas"))
                        || type == "svag"
                    ) 1 else 2, url.hashCode().toString(), url, false
                )
                aevSVGA.setDownloadListener(AnimEffectLogListener())
            }
        } catch (e: Exception) {
            Logger.info(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("dpto agenwmqi-oolDnAiabein,") + e)
        }
    }

    /**
     * 打开游戏入场动画弹框
     */
    @JavascriptInterface
    fun openGameEntranceAnimationDialog(callback: Int, data: String) {
        // Shows two animations in one dialog built from GameRankEnterCarInfo parsed by Gson. Parse
        // or view errors are caught and logged inside the posted block.
        Logger.d(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("oEAnptmlmnaea,nirDagiaeoioGecntn") + callback + "," + data)
        if (ActivityHelper.isUnavailable(activity) || TextUtils.isEmpty(data)) return
        activity?.let { host ->
            web.post {
                if (!ActivityHelper.isDestroyedOrFinishing(host) && data.isNotEmpty()) {
                    try {
                        val info = GsonProvider.gson.fromJson(data, GameRankEnterCarInfo::class.java)
                        val inflater = LayoutInflaterProvider.get(host)
                        val root: View = inflater.inflate(R.layout.mao, null)
                        val customDialog = DialogFactory.create(host, root, true, false, false, false, false, false, 0f, 504)
                        // Outside touches do not close this dialog; the entrance view's debounced
                        // click and the animation listeners dismiss it.
                        customDialog.setCanceledOnTouchOutside(false)
                        val aevEntrance = root.findViewById<AnimEffectView>(R.id.d71)
                        val aevBanner = root.findViewById<AnimEffectView>(R.id.d7_)
                        aevEntrance.setListener(EntranceAnimEffectListener(aevEntrance, customDialog))
                        aevBanner.setListener(BannerAnimEffectListener(aevBanner, customDialog))
                        ClickUtils.setDebouncedClick(aevEntrance) {
                            customDialog.dismiss()
                        }
                        val entranceAnimationUrl = info.entranceAnimationUrl
                        // The entrance animation always uses format 2 and the banner format 1.
                        // Each key is the URL's hashCode, or 0 when the URL is null.
                        aevEntrance.loadAnimation(
                            2,
                            (entranceAnimationUrl?.hashCode() ?: 0).toString(),
                            info.entranceAnimationUrl,
                            false
                        )
                        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white.
                        val paint = TextPaint(1)
                        paint.color = -1
                        paint.textSize = 25.0f
                        val bannerAnimationUrl = info.bannerAnimationUrl
                        val bannerKey = (bannerAnimationUrl?.hashCode() ?: 0).toString()
                        val bannerUrl = info.bannerAnimationUrl
                        // The banner gets three dynamic items: the user's avatar with a mipmap
                        // placeholder, a level icon chosen by level and anchor status, and the
                        // content text drawn with the paint above.
                        val avatarItem = AnimEffectView.UrlImageSource(
                            StringDecoder.decode("tx"),
                            info.userInfo?.avatar ?: StringDecoder.decode(""),
                            R.mipmap.st_,
                            true
                        )
                        val levelItem = AnimEffectView.DynamicItem.create(
                            StringDecoder.decode("lv"),
                            LevelIcons.getLevelIcon(info.userInfo?.level ?: 0, info.userInfo?.isAnchor == true)
                        )
                        val textItem = AnimEffectView.TextItem(
                            StringDecoder.decode("txte"),
                            info.content.toString(),
                            paint,
                            Layout.Alignment.ALIGN_NORMAL,
                            1
                        )
                        aevBanner.loadAnimation(1, bannerKey, bannerUrl, false, avatarItem, levelItem, textItem)
                        // The dismiss listener receives both views so both animations are handled
                        // when the dialog closes.
                        customDialog.setOnDismissListener(DualAnimEffectDismissListener(aevEntrance, aevBanner))
                        customDialog.show()
                    } catch (e: Exception) {
                        Log.i(
                            StringDecoder.decode("xD-oiesrlshaUg"),
                            StringDecoder.decode("sRroatlmC kaain:eGhDrgwnEoae") + e.printStackTrace()
                        )
                    }
                }
            }
        }
    }

    /**
     * 打开优秀案例
     */
    @JavascriptInterface
    fun openGoodCase(eventId: Int) {
        // Launches GoodCaseActivity and records an analytics event, only while the activity is
        // usable.
        activity ?: return
        Logger.info(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("dpaeo-owCo,sGnd  beeq") + eventId)
        val activity = activity
        if (!ActivityHelper.isUnavailable(activity)) {
            Logger.info(StringDecoder.decode("dddlVaeenWoql-oiltpUCoberor"), StringDecoder.decode("sddoioosttv eraCaeG"))
            GoodCaseActivity.Launcher.start(activity!!, StringDecoder.decode("VEDOI"))
            val builder = EventBuilder(StringDecoder.decode("wae_uevoldd_bipo"))
            builder.put(StringDecoder.decode("su_pybet"), StringDecoder.decode("odns_ogoaepc_e"))
            Analytics.track(builder)
        }
    }

    /**
     * 打开网页游戏
     */
    @JavascriptInterface
    fun openWebGame(jsonParams: String) {
        // Input that does not parse into GameInfo is ignored; otherwise a sticky OpenWebGameEvent
        // is posted.
        val info = JsonHelper.fromJsonString(GameInfo::class.java, jsonParams)
        if (info != null) {
            EventBus.postSticky(OpenWebGameEvent(info))
        }
    }

    /**
     * Unregisters the PDF launcher and releases the video controller; both calls are skipped when
     * those were never created.
     */
    fun release() {
        pickPdfLauncher?.unregister()
        mVideoUploadController?.release()
    }

    /**
     * 保存资料完整度
     */
    @JavascriptInterface
    fun saveCompleteInfo(percent: Int) {
        // The value comes first and the preference key second.
        UserManager.instance.settings.prefs.putInt(percent, StringDecoder.decode("uc__eelre_oipmtfsinos"))
    }

    /**
     * 发送「云信欢迎消息」
     */
    @JavascriptInterface
    fun sendYxWelcome() {
        // Runs in the model's viewModelScope and does nothing when init did not create the model.
        updateUserModel?.let { model ->
            model.viewModelScope.launch {
                model.sendYxWelcome(2)
            }
        }
    }

    /**
     * 分享
     * @param title 分享文案
     * @param shareUrl 分享的链接
     */
    @JavascriptInterface
    fun share(title: String, shareUrl: String) {
        // Records an analytics event, then shows the share sheet with an action that shares the
        // text and link and one that runs after completion.
        activity?.let {
            AnalyticsTracker.trackEvent(StringDecoder.decode("shwo"), StringDecoder.decode(""))
            ShareSheet.showActionSheet(
                it,
                ShareToAppAction(title, shareUrl),
                ShareCompleteAction(it, shareUrl)
            )
        }
    }

    /**
     * 显示赠送礼物界面
     */
    @JavascriptInterface
    fun showGiftPanel(eventId: Int, contexts: String, sceneType: String) {
        // Stores eventId and eventName for the pending answer. The activity is read again inside
        // the default-scope launch, since it may change before the launch runs.
        if (ActivityHelper.isDestroyedOrFinishing(activity)) {
            Logger.info(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("sPtshniefilttl leIlavioi gGcawya"))
            return
        }
        this.eventId = eventId
        eventName = StringDecoder.decode("sPGhenlwtfoai")
        activity?.let {
            Logger.info(
                StringDecoder.decode("CsfImnJpmooI"),
                StringDecoder.decode("sPewl=ndeovtGIthfe ina") + eventId + StringDecoder.decode(", cens=e") + contexts + StringDecoder.decode(",iteU=radgt") + sceneType
            )
            AppUtils.launchWithDefaultScope {
                activity?.let { host -> GiftPanelLauncherShow(host, sceneType, contexts) }
            }
        }
    }

    /**
     * 显示赠送礼物界面（JSON参数）
     */
    @JavascriptInterface
    fun showGiftPanelWithJsonParams(contexts: String) {
        // Posts a sticky NotificationCmdSuccess carrying MicGiftSendParams built from two JSON
        // strings. The third field, defaulting to 1, then decides closing: 1 dismisses the dialog,
        // and 2 dismisses it or, with no dialog, finishes the activity. runCatching swallows
        // malformed JSON.
        kotlin.runCatching {

            Logger.d(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("sPwlafiteohnG ") + contexts)
            val jsonObject = JSONObject(contexts)
            val itemId = jsonObject.optString(StringDecoder.decode("tba"), StringDecoder.decode(""))
            val closeResponse = jsonObject.optString(StringDecoder.decode("gfIidt"), StringDecoder.decode(""))
            val openVulner = jsonObject.optInt(StringDecoder.decode("celsaPoge"), 1)
            val params = MicGiftSendParams(false, SendGiftFromType.H5.type, closeResponse, itemId)
            EventBus.postSticky(NotificationCmdSuccess(8216, params))
            if (openVulner == 1) {
                dialog?.dismiss()
            } else if (openVulner == 2) {
                dialog?.dismiss() ?: activity?.finish()
            }
        }
    }

    /**
     * 显示充值弹框
     */
    @JavascriptInterface
    fun showRechargeDialog(eventId: Int) {
        // Stores eventId and eventName, then opens the default payment flow.
        this.eventId = eventId
        eventName = StringDecoder.decode("saohggwaeceriohDRl")
        activity?.let {
            PaymentLauncher.launchPaymentDefault(it, EventScene.Web, null)
        }
    }

    /**
     * 关系邀请弹框
     */
    @JavascriptInterface
    fun showRelationshipInviteDialog(data: String) {
        // Looks up RelationshipType by the numeric type. An unknown type or an empty target shows
        // nothing, and parse errors are logged by onFailure.
        kotlin.runCatching {
            Logger.d(
                StringDecoder.decode("CsfImnJpmooI"),
                StringDecoder.decode("stIanRhDeepo nidsgwiIntvololvehieta i") + eventId + StringDecoder.decode(" prsma a") + data
            )
            val json = JSONObject(data)
            val type = json.optInt(StringDecoder.decode("tyep"), 0)
            val target = json.optString(StringDecoder.decode("tiudrtea_g"), StringDecoder.decode(""))
            val from = json.optString(StringDecoder.decode("frmo"), StringDecoder.decode(""))
            activity?.let { fg ->
                RelationshipType.entries.firstOrNull { it.type == type }?.let {
                    if (target.isNullOrEmpty()) return@runCatching
                    //弹框
                    InviteDialogFragment.Launcher.show(fg.supportFragmentManager, it, target, from)
                }
            }
        }.onFailure {
            Logger.d(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("stIaolpl otrairniwvhnoDieoihe eRgsr") + it)
        }
    }

    /**
     * 关系在线弹框
     */
    @JavascriptInterface
    fun showRelationshipOnlineDialog(type: String) {
        // Launched in the activity's lifecycle scope, so the call is not made once that scope is
        // cancelled.
        val activity = activity
        if (activity != null) {
            activity.lifecycleScope.launch {
                RelationshipOnlineDialog.show(activity, type)
            }
        }
    }

    /**
     * H5拉起选择联系人界面
     */
    @JavascriptInterface
    fun showRelationshipSelectContactDialog(data: String) {
        // Like showRelationshipInviteDialog but with no target; an unknown type shows nothing.
        kotlin.runCatching {
            Logger.d(
                StringDecoder.decode("CsfImnJpmooI"),
                StringDecoder.decode("stSnlteioodieDnacahhcIstolengo e atlRptevCwi") + eventId + StringDecoder.decode(" prsma a") + data
            )
            val json = JSONObject(data)
            val type = json.optInt(StringDecoder.decode("tyep"), 0)
            val from = json.optString(StringDecoder.decode("frmo"), StringDecoder.decode(""))
            activity?.let { fg ->
                RelationshipType.entries.firstOrNull { it.type == type }?.let {
                    RelationshipTypeDialogFragment.show(fg.supportFragmentManager, it, from)
                }
            }
        }.onFailure {
            Logger.d(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("stSnlraea whogRptontrsDocrleehcoeoa iCtlii") + it)
        }
    }

    /**
     * 打开指定的deeplink
     */
    @JavascriptInterface
    fun startDeeplink(deeplink: String?) {
        // Opens through the top tracked activity rather than the host, so it still works when the
        // host is not in front.
        if (!TextUtils.isEmpty(deeplink)) {
            val activity = ActivityTracker.getTopActivity()
            if (activity != null) SplashNavigator.openDeeplink(activity, deeplink)
        }
    }

    /**
     * 收益记录
     */
    @JavascriptInterface
    fun startIncomeReport() {
        // Passes the current uid as an extra to IncomeReportActivity.
        val context = activity ?: return
        val uid = UserManager.getUid()
        val intent = Intent(context, IncomeReportActivity::class.java)
        intent.putExtra(StringDecoder.decode("aiudcron_h"), uid)
        context.startActivity(intent)
    }

    /**
     * Opens a page in this web view: only an http(s) page on the current page's own host.
     */
    @JavascriptInterface
    fun startPage(url: String) {
        // Both hosts must be non-null and equal. When web.url is null the parsed empty string has
        // no host, so nothing loads. Other schemes are ignored even on the same host.
        activity?.lifecycleScope?.launch {
            val target = Uri.parse(url)
            val sameHost = target.host != null && target.host == Uri.parse(web.url ?: "").host
            if (sameHost && (target.scheme == "http" || target.scheme == "https")) web?.loadUrl(url)
        }
    }

    /**
     * 跳转到支付界面
     */
    @JavascriptInterface
    fun startPay() {
        activity?.let {
            PaymentLauncher.launchPaymentDefault(it, EventScene.Web, null)
        }
    }

    /**
     * 资质审核
     */
    @JavascriptInterface
    fun startQualityReview() {
        // Posts a sticky QualityReviewEvent only while there is a host activity.
        if (activity != null) {
            EventBus.postSticky(QualityReviewEvent())
        }
    }

    @JavascriptInterface
    fun startUserEdit() {
        // Opens AvatarEditActivity from the host activity and returns early when there is none.
        val context = activity ?: return
        val intent = Intent(context, AvatarEditActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * 拉起用户信息卡片
     */
    @JavascriptInterface
    fun startUserInfoCard(eventId: String?) {
        // A null id does nothing, and the possibly null host activity is passed to AccountService
        // as is.
        Log.d(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("srdtniUrratuI dCo\uff1a=es fa") + eventId)
        eventId?.let {
            ServiceRegistry.get(AccountService::class.java).showDialogWithDefaults(activity, it)
        }
    }

    /**
     * H5上报的日志ID
     */
    @JavascriptInterface
    fun submitFeedbackId(eventId: Int, logId: String) {
        // PostResultAction keeps the event id and this instance for the answer once reporting
        // finishes.
        DiagnosticsManager.reportWithCallback(logId, callback = PostResultAction(eventId, this))
    }

    /**
     * 通知更新余额
     */
    @JavascriptInterface
    fun updateGameBalance() {
        // Posts a sticky GameBalanceUpdateEvent for listeners that refresh the balance.
        EventBus.postSticky(GameBalanceUpdateEvent())
    }

    /**
     * 上传相册
     */
    @JavascriptInterface
    fun uploadAlbum(eventId: Int) {
        // Same picker settings as gallerySelectAvatar, but AlbumSelectCallback gets the event id
        // instead of storing it in eventId here.
        activity ?: return
        Logger.info(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("ulapmu oa lbd") + eventId)
        pictureSelector.openGallery(PictureMimeType.ofImage()).apply {
            applyDefaults()
            config.selectionMode = PictureConfig.SINGLE
            config.isCompress = true
            config.compressQuality = 30
            config.isGif = false
            withAspectRatio(3, 4)
            setCropOption(true)
            config.enableCrop = true
            if (closeCamera()) config.isCamera = false
            forResult(AlbumSelectCallback(this@ComInfoJsImp, eventId))
        }
    }

    /**
     * 上传头像
     */
    @JavascriptInterface
    fun uploadAvatar(eventId: Int) {
        // Uses the custom camera with 3:4 cropping, but falls back to the gallery when closeCamera
        // is true.
        if (activity == null) return
        Logger.info(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("uvora daalpta ") + eventId)
        if (closeCamera()) {
            gallerySelectAvatar(eventId)
            return
        }
        pictureSelector.openCamera(PictureMimeType.ofImage()).apply {
            applyDefaults()
            config.isCompress = true
            config.isUseCustomCamera = true
            config.compressQuality = 30
            config.buttonFeatures = 257
            config.enableCrop = true
            withAspectRatio(3, 4)
            forResult(GalleryAvatarCallback(this@ComInfoJsImp, eventId))
        }
    }

    @JavascriptInterface
    fun uploadPDF(eventId: Int) {
        // eventId is stored before the activity check. pdfSelecting is set only when a launcher is
        // registered, so the onResume cancel check never fires for an unlaunched picker.
        this.eventId = eventId
        activity?:return
        val intent = Intent(StringDecoder.decode("aicEEdaNTtnU.oMePrintdOnC_.t.OioDnN")).apply {
            addCategory(StringDecoder.decode("aiaOntgAdtN.oEtEePnLeid.yBoc.rrn"))
            type = StringDecoder.decode("aip/alfdpcnoipt")
        }
        pdfSelecting = pickPdfLauncher != null
        pickPdfLauncher?.launch(intent)
    }

    /**
     * 上传照片
     */
    @JavascriptInterface
    fun uploadPhoto(eventId: Int) {
        // Unlike the avatar and album pickers, results go to the private uploadPhoto and report
        // through uploadPhotoLiveData instead of the upload observers.
        this.eventId = eventId
        activity ?: return
        pictureSelector.openGallery(PictureMimeType.ofImage()).apply {
            applyDefaults()
            config.selectionMode = PictureConfig.SINGLE
            config.isCompress = true
            config.isGif = false
            setCropOption(true)
            config.enableCrop = true
            if (closeCamera()) config.isCamera = false
            forResult(object : ResultListener {
                override fun onResult(selectList: MutableList<LocalMedia>) {
                    this@ComInfoJsImp.uploadPhoto(selectList)
                }

                override fun onCancel() {
                    uploadPhotoLiveData.value = UploadStatus(false, StringDecoder.decode("uaapecloc lnd"))
                }

                override fun onStart() {}
            })
        }
    }

    /**
     * 上传视频
     */
    @JavascriptInterface
    fun uploadVideo(eventId: Int) {
        activity ?: return
        // Posting keeps creation and use of the controller on the WebView's thread.
        web.post {
            initVideoUploadController(web, activity)
            Logger.info(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("dpebiedu,dlw- a ooqV") + eventId)
            mVideoUploadController?.selectAndUpload(UploadResultCallback(this@ComInfoJsImp, eventId))
        }
    }

    /**
     * 上传视频（返回地址）
     */
    @JavascriptInterface
    fun uploadVideoWithUrl(eventId: Int) {
        activity ?: return
        web.post {
            initVideoUploadController(web, activity)
            Logger.info(StringDecoder.decode("CsfImnJpmooI"), StringDecoder.decode("dpel d liwiqV-WurtdaoUbeho,") + eventId)
            // These settings are stored on the shared controller, so they stay set for later
            // uploadVideo calls on this instance.
            mVideoUploadController?.let {
                val callback = VideoUrlUploadCallback(eventId, this@ComInfoJsImp)
                it.uploadType = 3
                it.maxDuration = 60
                it.bizType = StringDecoder.decode("f_wmo_bbserj")
                it.selectAndUpload(callback)
            }
        }
    }

    /**
     * Overload of startPay that also stores the callback id and eventName before opening the
     * default payment flow.
     */
    @JavascriptInterface
    fun startPay(callBack: Int) {
        this.eventId = callBack
        eventName = StringDecoder.decode("straPayt")
        activity?.let {
            PaymentLauncher.launchPaymentDefault(it, EventScene.Web, null)
        }
    }

    companion object {
        const val VALUE_THEME_DARK: String = "dark"

        const val VALUE_THEME_LIGHT: String = "light"

        const val KEY_CID: String = "cid"
        const val KEY_THEME: String = "theme"


        private const val TAG = "ComInfoJsImp"
        /**
         * The only page id goPage handles.
         */
        private const val PATH_IMAGE_WALL: Int = 0
    }

}
