/*
 * Uploads user-picked media and documents and builds the storage keys and file details they need.
 * uploadMedia takes a picker item, picks its best local path, reports analytics and, on the IO
 * dispatcher, asks AssetsApi for an upload using a key from buildFileKey. The outcome reaches the
 * caller only through the LiveData passed in. uploadPdf copies a content Uri into the cache,
 * requests an upload address, then PUTs the bytes there with OkHttp. queryFileInfo and
 * mimeFromExtension supply its name and type.
 */
package app.util7

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import android.os.Build
import api.ApiResponse
import api.gson.ServiceFactory
import app.analytics4.EventBuilder
import app.api3.AssetsApi
import app.analytics4.EventChain as ParamAppender
import app.analytics4.EventChain as IntFieldAppender
import app.live.ImageUtils
import app.upload3.UploadFileInfo as MediaFile
import app.analytics4.EventChain as KeyedParamAppender
import log.api.Analytics as AnalyticsReporter
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload
import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.util.UUID

/**
 * 上传相关静态方法。
 */
object UploadHelper {

    /**
     * Reads the display name and type from the first row the content resolver returns. If there is
     * no cursor or no row, both decoded defaults are kept.
     */
    fun queryFileInfo(uri: Uri): Pair<String?, String> {
        var fileName = StringDecoder.decode("ufwnko_elnni")
        var mimeType = StringDecoder.decode("aitpntceltisomrco-atae/p")
        val cursor = app.context5.AppContextHolder2.appContext
            .contentResolver
            .query(uri, null, null, null, null)

        // use closes the cursor even if a read throws. Only the first row is read.
        cursor?.use { cur ->
            if (cur.moveToFirst()) {
                fileName = cur.getString(cur.getColumnIndex(StringDecoder.decode("__pdmaesyainl")))
                // A null type column keeps the current default instead of overwriting it.
                mimeType = cur.getString(cur.getColumnIndex(StringDecoder.decode("meieytmp_"))) ?: mimeType
            }
        }

        // A generic binary type tells nothing, so the type is derived again from the file name's
        // extension.
        if (mimeType == "application/octet-stream") {
            mimeType = mimeFromExtension(fileName)
        }
        return Pair(fileName, mimeType)
    }

    /**
     * Matches the lowercased text after the last dot, so "a.b.JPG" is looked up as "jpg". A name
     * without a dot matches the decoded default argument instead. Any name that matches no branch
     * gets the same fallback type queryFileInfo starts with.
     */
    @JvmStatic
    fun mimeFromExtension(fileName: String): String {
        return when (fileName.substringAfterLast(".", StringDecoder.decode("")).lowercase()) {
            StringDecoder.decode("jgp"), StringDecoder.decode("jpge") -> StringDecoder.decode("iepga/emjg")
            StringDecoder.decode("pgn") -> StringDecoder.decode("igmgp/ane")
            StringDecoder.decode("gfi") -> StringDecoder.decode("ifmgg/aie")
            StringDecoder.decode("wepb") -> StringDecoder.decode("ibepa/emwg")
            StringDecoder.decode("m4p") -> StringDecoder.decode("v4iem/dpo")
            StringDecoder.decode("mvo") -> StringDecoder.decode("vidtqeemi/kcoiu")
            StringDecoder.decode("aiv") -> StringDecoder.decode("vmdixeoei/vsod-")
            StringDecoder.decode("pfd") -> StringDecoder.decode("aip/alfdpcnoipt")
            else -> StringDecoder.decode("aitpntceltisomrco-atae/p")
        }
    }

    /**
     * Wraps the uploaded file's server name in a ContentAttach with a fresh random uuid and posts
     * a success status. postValue lets this run off the main thread.
     */
    @JvmStatic
    fun reportUploadSuccess(
        response: ApiResponse<CheckUpload>,
        mediaType: String,
        uploadStatus: MutableLiveData<UploadStatus>
    ) {
        val contentAttach = ContentAttach()
        contentAttach.uuid = UUID.randomUUID().toString()
        contentAttach.imgUrl = mediaType
        contentAttach.url = response.data.filename
        val contentData = ContentData()
        val pictures = arrayListOf<ContentAttach>()
        pictures.add(contentAttach)
        contentData.attachment = pictures
        uploadStatus.postValue(
            UploadStatus(true, StringDecoder.decode("uuoec dselpcad"), contentAttach)
        )
    }

    /**
     * Prefers the compressed copy, then the cropped copy. On Android Q and later it prefers the
     * sandbox copy, falling back to the real path. A null media item yields null on every branch.
     */
    fun getMediaPath(localMedia: LocalMedia?): String? {
        val path = when {
            localMedia?.isCompressed() == true -> localMedia.getCompressPath()
            localMedia?.isCut() == true -> localMedia.getCutPath()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> localMedia?.getAndroidQToPath() ?: localMedia?.getRealPath()
            else -> localMedia?.getPath()
        }
        return path
    }

    /**
     * Key layout is a decoded prefix, then the device id, then a new random UUID, so repeated
     * calls for one file give different keys. For "clip.mp4" the key ends in "/<uuid>.mp4".
     * Without an extension, the prefix, id and uuid are handed to appendDecoded with a fixed
     * suffix. A missing device id is written as the text "null" in both branches.
     */
    fun buildFileKey(file: File): String {
        val deviceId = app.identity3.DeviceInfo2.instance.getParams()[StringDecoder.decode("amn")] as String?
        val uuid = java.util.UUID.randomUUID().toString()
        val extension = file.name.substringAfterLast(StringDecoder.decode("."), StringDecoder.decode(""))
        return if (extension.isNotEmpty()) {
            StringDecoder.decode("tcllrmu//oynpimecp1l/de//teac") + "$deviceId/$uuid.$extension"
        } else {
            "${app.compat.AppBootstrap.appendDecoded(".pgn", StringBuilder().append(StringDecoder.decode("tcllrmu//oynpimecp1l/de//teac")).append(deviceId).append('/').append(uuid))}"
        }
    }

    /**
     * Same key layout as buildFileKey, taken from the media file's stored name. A null name is
     * treated like a name with no extension.
     */
    fun buildFileKeyFor(mediaFile: MediaFile): String {
        val deviceId = app.identity3.DeviceInfo2.instance.getParams()[StringDecoder.decode("amn")] as String?
        val uuid = java.util.UUID.randomUUID().toString()
        val extension = mediaFile.fileName?.let { name -> name.substringAfterLast(StringDecoder.decode("."), StringDecoder.decode("")) }
        return if (!extension.isNullOrEmpty()) {
            StringDecoder.decode("tcllrmu//oynpimecp1l/de//teac") + "$deviceId/$uuid.$extension"
        } else {
            "${app.compat.AppBootstrap.appendDecoded(".pgn", StringBuilder().append(StringDecoder.decode("tcllrmu//oynpimecp1l/de//teac")).append(deviceId).append('/').append(uuid))}"
        }
    }

    /**
     * Returns quietly for a null item, a missing path or a null MD5. Otherwise it reports a start
     * event and uploads on IO. Failures and exceptions post a failed status through p3 on Main and
     * report a failure event.
     */
    @JvmStatic
    fun uploadMedia(localMedia: LocalMedia?, viewModelScope: CoroutineScope, uploadStatus: androidx.lifecycle.aeF_2<UploadStatus>) {
        localMedia?.let { media ->
            val size = media.getSize()
            val mediaPath = getMediaPath(media) ?: return
            // Only the null check matters; the hash value itself is discarded.
            ImageUtils.fileMd5(mediaPath) ?: return
            // Chooses one of two short type codes depending on whether the MIME type contains the
            // decoded marker.
            val mediaType = if (media.getMimeType().contains(StringDecoder.decode("igaem"))) StringDecoder.decode("p") else StringDecoder.decode("v")
            val eventBuilder = EventBuilder(StringDecoder.decode("ioeplly__nlarodafgu"))
            eventBuilder.putParam(ParamAppender.putString("tyep", eventBuilder, mediaType, "siez"), size.toString())
            AnalyticsReporter.report(eventBuilder)

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val fileKey = buildFileKey(File(mediaPath))
                    val iObj = ServiceFactory.getService(AssetsApi::class.java, true, true)
                    val checkUpload = iObj.uploadImage(fileKey, StringDecoder.decode(""))
                    app.core4.Logger.d(StringDecoder.decode("UitlldapUo"), StringDecoder.decode("alseu  itrp") + checkUpload)
                    // Compared with true so that a null result counts as failure.
                    if (checkUpload.isSuccess() == true) {
                        withContext(Dispatchers.IO) {
                            reportUploadSuccess(checkUpload, mediaPath, uploadStatus)
                        }
                    } else {
                        // p3 is called on Main, unlike postValue in reportUploadSuccess.
                        withContext(Dispatchers.Main) {
                            val uploadStatusv2 = UploadStatus(false, checkUpload.msg)
                            uploadStatus.p3(uploadStatusv2)
                            val eventBuilder = EventBuilder(StringDecoder.decode("ioef_rlyp_dnlgu_alseaor"))
                            eventBuilder.putParam(KeyedParamAppender.chain("0", eventBuilder, StringDecoder.decode("sautst"), "tyep"), mediaType)
                            eventBuilder.putParam(IntFieldAppender.put(size, eventBuilder, StringDecoder.decode("siez"), "mgs"), checkUpload.msg)
                            AnalyticsReporter.report(eventBuilder)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from building the key or calling the API ends here, with the
                    // same failure event as a rejected upload.
                    withContext(Dispatchers.Main) {
                        val uploadStatusv1 = UploadStatus(false, e.message ?: StringDecoder.decode(""))
                        uploadStatus.p3(uploadStatusv1)
                        val eventBuilder = EventBuilder(StringDecoder.decode("ioef_rlyp_dnlgu_alseaor"))
                        eventBuilder.putParam(KeyedParamAppender.chain("0", eventBuilder, StringDecoder.decode("sautst"), "tyep"), mediaType)
                        eventBuilder.putParam(IntFieldAppender.put(size, eventBuilder, StringDecoder.decode("siez"), "mgs"), e.message)
                        AnalyticsReporter.report(eventBuilder)
                    }
                }
            }
        }
    }

    /**
     * Uploads the document [uri] a web page picked (its PDF): copied into the cache under its own
     * name, then sent like the other files (the upload_file address for its key, and the file put
     * there). The outcome, with the uploaded file's address, is posted on [uploadStatus].
     */
    suspend fun uploadPdf(uri: Uri, context: Context, uploadStatus: MutableLiveData<UploadStatus>) {
        // Falls back to a random UUID name when the provider gives no display name.
        val fileName = queryFileInfo(uri).first ?: UUID.randomUUID().toString()
        // Keeps only the last path segment, so "a/b/doc.pdf" becomes cacheDir/doc.pdf and the copy
        // stays inside the cache.
        val file = File(context.cacheDir, File(fileName).name)
        try {
            // A null stream skips the copy, and the upload continues with whatever the file holds.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            val response = ServiceFactory.getService(AssetsApi::class.java, true, true)
                .uploadFile(buildFileKey(file), StringDecoder.decode(""))
            val checkUpload = response.data
            // Stops on a rejected request or missing data, posting the server message.
            if (!response.isSuccess() || checkUpload == null) {
                uploadStatus.postValue(UploadStatus(false, response.msg))
                return
            }
            // A missing put address falls back to a decoded default.
            val request = Request.Builder().url(checkUpload.urlPut ?: StringDecoder.decode(""))
                .put(FileRequestBody(file)).build()
            val put = app.ui12.ViewAndNetUtil.createHttpClient().newCall(request).execute()
            // Closing right away still leaves the status code readable, because the body is never
            // needed.
            put.close()
            if (!put.isSuccessful) {
                uploadStatus.postValue(UploadStatus(false, put.message))
                return
            }
            val contentAttach = ContentAttach()
            contentAttach.uuid = UUID.randomUUID().toString()
            contentAttach.url = checkUpload.filename
            // On success the status message carries the chosen file name, and the attachment
            // carries the server-side filename.
            uploadStatus.postValue(UploadStatus(true, fileName, contentAttach))
        } catch (e: Exception) {
            // Covers I/O and network exceptions; the message may fall back to a decoded default.
            uploadStatus.postValue(UploadStatus(false, e.message ?: StringDecoder.decode("")))
        }
    }
}
