package app.upload4

import StringDecoder.StringDecoder
import api.ApiResponse
import api.gson.ServiceFactory
import app.api3.UploadApi
import app.live.ImageUtils
import com.luck.picture.lib.entity.LocalMedia
import com.prirerex.lite.vibe.app.lib_commons.model.CheckUpload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The upload body VideoUploadPresenter launches on IO once a picked video is ready (compressed or
 * as it is): the steps of [UploadViewModel.compressAndUpload] for the video file itself, without
 * the picture's bitmap step. The file is hashed and checked with the server (206 goes through
 * CheckedMediaUpload, success through [UploadViewModel.uploadMedia]); a refusal or an exception
 * goes to [UploadViewModel.showResult], which the presenter observes. Nothing happens without
 * media, a path or a hash. [completion] is the decompiled continuation slot (callers pass null).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UploadMediaTask(
    media: LocalMedia?,
    viewModel: UploadViewModel,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = upload@{
    val lMedia = media ?: return@upload
    val path = UploadViewModel.PathResolver.resolvePath(lMedia) ?: return@upload
    val md5 = ImageUtils.fileMd5(path) ?: return@upload
    // The same type literal compressAndUpload uses for anything that is not a picture.
    val type = StringDecoder.decode("v")
    // The callers of compressAndUpload pass this empty tag as well.
    val tag = StringDecoder.decode("")
    try {
        val api = ServiceFactory.getService(UploadApi::class.java, true, true)
        val uploadResp: ApiResponse<CheckUpload> = api.uploadByMetaUser(type, md5, File(path).length())
        if (uploadResp.status == 206) {
            withContext(
                Dispatchers.IO,
                CheckedMediaUpload(lMedia.getId(), viewModel, uploadResp, lMedia, path, tag, type, null)
                    as suspend CoroutineScope.() -> Unit
            )
        } else if (uploadResp.isSuccess()) {
            viewModel.uploadMedia(type, uploadResp, path, tag)
        } else {
            withContext(Dispatchers.Main) { viewModel.showResult(type, uploadResp.msg) }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { viewModel.showResult(type, e.message) }
    }
}
