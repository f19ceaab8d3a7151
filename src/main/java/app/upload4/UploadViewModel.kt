/*
 * Turns a media item picked in the gallery into uploaded content and reports the outcome through
 * LiveData. compressAndUpload picks a local path, rotates the bitmap by its EXIF degrees, writes
 * the result to a cache file, hashes it and asks UploadApi about that hash on an IO coroutine. A
 * 206 status hands off to CheckedMediaUpload, a success goes straight to uploadMedia, and anything
 * else goes to showResult. uploadMedia registers the file, fetches the content detail and posts it
 * to imageLiveData or videoLiveData; failures post a message to liveData and a numeric state to
 * stateLiveData.
 */
package app.upload4

import StringDecoder.StringDecoder
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.EventBuilder
import app.api3.ContentApi
import app.api3.UploadApi
import app.config15.ConfigReader
import app.config16.ConfigHolder
import app.core4.Logger as LogModule
import app.dispatch2.AppUtils
import app.analytics4.EventChain
import app.dispatch2.ConfigHelpers as LogMessageHelper
import app.event2.EventBus
import exif.ExifReader
import app.image.ImageStore
import app.live.ImageUtils
import app.service.ServiceLocator
import app.text.LogChain as LogAppender
import app.popup.PopupType
import log.api.Analytics as EventReporter
import app.skin.resources.StringResources
import app.text.StringUtils
import app.ui12.FeatureFlags
import app.ui14.LiveDataHolder
import api.ApiResponse
import api.gson.ServiceFactory
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.pair.ContentUploadedEvent
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

class UploadViewModel : LiveDataHolder<String>() {
    @JvmField
    var sourcePath: String? = null
    @JvmField
    val pathLiveData = MutableLiveData<String>()
    @JvmField
    val messageLiveData = MutableLiveData<String>()
    /**
     * Receives the uploaded content when its attachmentType is "picture"; videoLiveData gets every
     * other attachment type.
     */
    val imageLiveData = MutableLiveData<ContentData>()
    val videoLiveData = MutableLiveData<ContentData>()
    /**
     * Posted by showResult with each failure message: 2 for "v", 3 for "a" and 1 for anything
     * else, null included.
     */
    val stateLiveData = MutableLiveData<Int>()

    /**
     * A request to pick a new picture, carrying the picker dialog's choice index (ProfileFragment
     * opens the gallery through AvatarPickerCallback when it changes). Nothing in the tree posts it
     * yet.
     */
    val avatarResult = MutableLiveData<Int>()

    /** The failure texts (showResult posts them to [liveData]) under the name the photo picker reads. */
    val errorMessage: androidx.lifecycle.MutableLiveData<String>
        get() = liveData

    /**
     * Returns without posting anything when media is null, no path can be found or the hash cannot
     * be computed. Otherwise the work and its outcome run asynchronously.
     */
    fun compressAndUpload(media: LocalMedia?, tag: String) {
        val lMedia = media ?: return
        val mediaId: Long = lMedia.getId()
        // Path preference is compressed, then cut, then on API 29+ the Android Q copy falling back
        // to the real path, otherwise the plain path. For example, a cut but uncompressed item on
        // API 30 uses getCutPath.
        val tempPath = if (lMedia.isCompressed()) lMedia.getCompressPath()
        else if (lMedia.isCut()) lMedia.getCutPath()
        else if (Build.VERSION.SDK_INT >= 29) (lMedia.getAndroidQToPath() ?: lMedia.getRealPath())
        else lMedia.getPath()
        val path = tempPath ?: return
        // Rotation degrees come from EXIF with a default of 0 when the tag cannot be read.
        val degrees = ExifReader(path).getInt(0, StringDecoder.decode("Oiattneionr"))
        LogModule.Logger.ErrorLogger.log(StringDecoder.decode("ddquol-ap"), StringDecoder.decode("oiteint=naro") + degrees)
        val decodeFile = BitmapFactory.decodeFile(path)
        val itemBitmap = ImageUtils.rotateByExif(decodeFile, degrees)
        // The rotated copy, named by the current millisecond, is what gets hashed and later passed
        // on as temp, so the hash describes these bytes rather than the source file.
        val temp = DatingApplication.instance.cacheDir.path + '/' + System.currentTimeMillis()
        val fileItem = java.io.File(temp)
        ImageStore.ImageProcessor.saveBitmap(itemBitmap, fileItem)
        // A null hash ends the call here, before any event is reported.
        val md5 = ImageUtils.fileMd5(temp) ?: return
        // type chooses between two decoded one-letter codes depending on the MIME type check;
        // showResult later maps it to a state using the raw strings "v" and "a".
        val type = if (StringUtils.contains(
                lMedia.getMimeType(),
                StringDecoder.decode("igaem"),
                false
            )
        ) StringDecoder.decode("p") else StringDecoder.decode("v")
        // The start event is reported before the network call, so it is sent even if the request
        // later fails.
        val startEvent = EventBuilder(StringDecoder.decode("ioeplly__nlarodafgu"))
        startEvent.putParam(EventChain.putString("tyep", startEvent, type, "siez"), mediaId.toString())
        EventReporter.report(startEvent, false, 3)
        // Launched in viewModelScope on the IO dispatcher, so the work is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                LogModule.Logger.ErrorLogger.d(
                    StringDecoder.decode("ddealiUoeolVM-qwpd"), StringDecoder.decode("tep:y") + type + StringDecoder.decode(",ez:iSefil")
                            + mediaId + StringDecoder.decode(",:fldMi5e") + md5
                )
                val api = ServiceFactory.getService(UploadApi::class.java, true, true)
                val uploadResp = api.uploadByMetaUser(type, md5, mediaId)
                // Status 206 means the server needs the file itself. CheckedMediaUpload receives
                // the response, media, cache path and tag, and any exception it throws propagates
                // back through withContext into the catch below.
                if (uploadResp.status == 206) {
                    withContext(
                        Dispatchers.IO,
                        CheckedMediaUpload(
                            mediaId,
                            this@UploadViewModel,
                            uploadResp,
                            lMedia,
                            temp,
                            tag,
                            type,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                } else if (uploadResp.isSuccess()) {
                    // The success event carries the status, type and media id as three separate
                    // parameters.
                    val successEvent = EventBuilder(StringDecoder.decode("ioef_rlyp_dnlgu_alseaor"))
                    successEvent.putParam(StringDecoder.decode("sautst"), StringDecoder.decode("1"))
                    successEvent.putParam(StringDecoder.decode("tyep"), type)
                    successEvent.putParam(StringDecoder.decode("siez"), mediaId.toString())
                    EventReporter.report(successEvent, false, 3)
                    uploadMedia(type, uploadResp, temp, tag)
                } else {
                    // Failures switch to Main so that the message, the state and the failure event
                    // are produced together.
                    withContext(Dispatchers.Main) {
                        showResult(type, uploadResp.msg)
                        val failEvent = EventBuilder(StringDecoder.decode("ioef_rlyp_dnlgu_alseaor"))
                        failEvent.putParam(
                            EventChain.chain("0", failEvent, StringDecoder.decode("sautst"), "tyep"),
                            type
                        )
                        failEvent.putParam(EventChain.put(mediaId, failEvent, StringDecoder.decode("siez"), "mgs"), uploadResp.msg)
                        EventReporter.report(failEvent, false, 3)
                    }
                }
            } catch (e: Exception) {
                // Any exception, from the hash lookup or the 206 branch, ends up here. A null
                // exception message falls back to R.string.qxy.
                withContext(Dispatchers.Main) {
                    liveData.postValue(e.message ?: StringResources.getString(R.string.qxy))
                    val errorEvent = EventBuilder(StringDecoder.decode("ioef_rlyp_dnlgu_alseaor"))
                    errorEvent.putParam(
                        EventChain.chain("0", errorEvent, StringDecoder.decode("sautst"), "tyep"),
                        type
                    )
                    errorEvent.putParam(EventChain.put(mediaId, errorEvent, StringDecoder.decode("siez"), "mgs"), e.message)
                    EventReporter.report(errorEvent, false, 3)
                }
            }
        }
    }

    /**
     * Runs three steps in order: register the uploaded file, fetch its content detail, then
     * publish it. Each failed step posts its server message through showResult and returns.
     */
    suspend fun uploadMedia(
        mediaType: String, result: ApiResponse<CheckUpload>,
        tempPath: String, tag: String
    ) {
        try {
            // typeFlag is 1 only for "a"; every other type sends 0.
            val typeFlag = if (mediaType == "a") 1 else 0
            val api = ServiceFactory.getService(UploadApi::class.java, true, true)
            val uploadRes = api.uploadFromUser(
                mediaType,
                typeFlag, result.data.filename ?: StringDecoder.decode(""), tag
            )
            if (!uploadRes.isSuccess()) {
                withContext(Dispatchers.Main) { showResult(mediaType, uploadRes.msg) }
                return
            }
            val api2 = ServiceFactory.getService(
                ContentApi::class.java, true, true
            )
            val contentData = api2.getContentDetail(uploadRes.itemId ?: StringDecoder.decode(""))
            if (!contentData.isSuccess()) {
                withContext(Dispatchers.Main) { showResult(mediaType, contentData.msg) }
                return
            }
            // Interviewee users also get a popup and a ContentUploadedEvent before the result is
            // published.
            if (AppUtils.isCurrentUserInterviewee()) {
                ConfigHolder.config.showPopup(PopupType.POPUP_TYPE_CLOSE_NO_SUITABLE_AVATAR)
                EventBus.post(ContentUploadedEvent())
            }
            val uploadData = contentData.data
            val itemId = uploadData.itemId
            // Only the first attachment is used. A null list leaves attach null, while an empty
            // list throws and is handled by the catch at the end.
            val attach = if (uploadData.attachment != null) uploadData.attachment.get(0) else null
            // Both preview URLs point at the local cache file first. For pictures, the large URL
            // is then replaced with the remote one built from the server filename.
            attach?.imgUrl = tempPath
            attach?.imgBigUrl = tempPath
            if (uploadData.attachmentType == "picture") {
                val fileCode = result.data.filename
                if (fileCode != null && attach != null) {
                    attach.imgBigUrl = buildRemoteUrl(fileCode)
                }
            }
            // The log line records itemId, whether the item is a picture and the attachment URL
            // before the data is posted.
            withContext(Dispatchers.Main) {
                val typeEqualPicture = uploadData.attachmentType == "picture"
                val logText = StringBuilder().append(StringDecoder.decode("itemId=")).append(itemId)
                    .append(StringDecoder.decode(",rtcu=Pseii")).append(typeEqualPicture).append(StringDecoder.decode(",lr=u"))
                LogAppender.appendValueAndLog(
                    logText,
                    attach?.url,
                    LogModule.Logger.ErrorLogger,
                    StringDecoder.decode("ddealiUoeolVM-qwpd")
                )
                if (typeEqualPicture) {
                    imageLiveData.postValue(uploadData)
                } else {
                    videoLiveData.postValue(uploadData)
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception in the three steps is reported through showResult with a message that
            // includes the media type.
            showResult(mediaType, StringDecoder.decode("uap yf=eapt,eolildd") + mediaType)
        }
    }

    /**
     * A null msg falls back to R.string.qxy. For example, showResult("a", null) posts that string
     * and state 3.
     */
    fun showResult(mediaType: String?, msg: String?) {
        liveData.postValue(msg ?: StringResources.getString(R.string.qxy))
        val state = if (mediaType == "v") 2 else if (mediaType == "a") 3 else 1
        stateLiveData.postValue(state)
    }

    companion object {
        /**
         * Returns true only when tempPath is an existing regular file and the PUT answers with
         * code 200. A missing file returns false straight away, and an IOException is swallowed
         * and also gives false.
         */
        @JvmStatic
        fun putFileToUrl(
            uploadViewModel: UploadViewModel, uploadResult: CheckUpload, tempPath: String
        ): Boolean {
            var result = false
            val file = java.io.File(tempPath)
            if (file.isFile) {
                val body: RequestBody = FileRequestBody(file)
                // A null urlPut is replaced by a decoded fallback rather than aborting.
                val request = Request.Builder().url(uploadResult.urlPut ?: StringDecoder.decode(""))
                    .put(body).build()
                val client = FeatureFlags.ViewAndNetUtil.createHttpClient()
                try {
                    val execute = client.newCall(request).execute()
                    // The response is closed before its code is checked; the status code stays
                    // readable after closing.
                    execute.close()
                    if (execute.code == 200) {
                        result = true
                    }
                } catch (ignored: IOException) {
                }
                return result
            }
            return false
        }

        @JvmStatic
        fun getRealPath(media: LocalMedia?): String? {
            return if (media != null && media.isCut()) {
                media.getCutPath()
            } else {
                val isAndroidQ = Build.VERSION.SDK_INT >= 29
                if (isAndroidQ) {
                    if (media != null) {
                        val androidQPath = media.getAndroidQToPath()
                        if (androidQPath != null) {
                            return androidQPath
                        }
                    }
                    if (media != null) media.getRealPath() else null
                } else if (media != null) media.getPath() else null
            }
        }

        @JvmStatic
        fun buildRemoteUrl(fileCode: String): String {
            val baseUrl = ServiceLocator.get(ConfigReader::class.java).baseUrl
            return StringDecoder.decode("hrt-/p.qt:sesf/") + baseUrl + "/" + fileCode
        }
    }

    object PathResolver {
        @JvmStatic
        fun resolvePath(media: LocalMedia?): String? {
            if (ImageStore.PermissionChecker.isCompressEnabled()) {
                var path: String? = null
                val compressedPath = media?.getCompressPath()
                if (compressedPath != null && compressedPath.isNotEmpty()) {
                    if (media != null) {
                        path = media.getCompressPath()
                    }
                } else {
                    if (media != null) {
                        path = media.getPath()
                    }
                }
                return path
            } else {
                val originalPath = media?.getCompressPath()
                LogMessageHelper.appendAndPut(
                    "g sVp=ohmtsoitaeeerdPc",
                    StringBuilder(),
                    originalPath,
                    LogModule.Logger.ErrorLogger,
                    StringDecoder.decode("ddealiUoeolVM-qwpd")
                )
                var path: String? = originalPath
                // TextUtils.isEmpty treats null and "" alike, so each fallback runs until some
                // path is non-empty. If all four are empty, the last value tried is returned.
                if (TextUtils.isEmpty(path)) {
                    path = if (media != null) media.getRealPath() else null
                }
                if (TextUtils.isEmpty(path)) {
                    path = if (media != null) media.getPath() else null
                }
                if (TextUtils.isEmpty(path)) {
                    path = if (media != null) media.getOriginalPath() else null
                }
                return path
            }
        }
    }
}
