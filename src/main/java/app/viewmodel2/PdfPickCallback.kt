/*
 * Resumes the suspended PDF-upload coroutine with the URI string passed to it, once.
 */
package app.viewmodel2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** PDF 选择回调 */
class PdfPickCallback(private val continuation: Continuation<String>) : (String) -> Unit {
    override fun invoke(uri: String) = continuation.resume(uri)
}
