/*
 * Resumes the suspended video-upload coroutine with the URI string passed to it, once.
 */
package app.viewmodel2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** 视频选择回调 */
class VideoPickCallback(private val continuation: Continuation<String>) : (String) -> Unit {
    override fun invoke(uri: String) = continuation.resume(uri)
}
