package app.upload4

import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The suspend form of [UploadViewModel2.uploadFile] for Kotlin callers (as app.api3.VipApiCalls):
 * hands the continuation to the Java helper, which asks for an upload target, PUTs the file and
 * reports progress (bytes sent, total) to [listener].
 */
suspend fun UploadViewModel2.uploadFile(file: File?, listener: (Long, Long) -> Unit): UploadStatus =
    suspendCoroutineUninterceptedOrReturn<UploadStatus> { UploadViewModel2.uploadFile(this, file, listener, it) }
