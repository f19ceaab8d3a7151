/*
 * Resumes the suspended image-upload coroutine with the URI string passed to it, once.
 */
package app.viewmodel2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** 图片选择回调 */
class ImagePickCallback(private val continuation: Continuation<String>) : (String) -> Unit {
    override fun invoke(uri: String) = continuation.resume(uri)
}
