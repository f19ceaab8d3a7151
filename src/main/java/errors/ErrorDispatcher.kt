package errors

import app.core4.Logger
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Hands a failed call's error to the coroutine waiting for it: the continuation resumes with the
 * exception. A cancellable continuation that is no longer active (cancelled or already resumed)
 * is left alone.
 */
object ErrorDispatcher {

    @JvmStatic
    fun <T> dispatch(error: Throwable, cont: Continuation<T>) {
        if (cont is CancellableContinuation<*> && !cont.isActive) return
        cont.resumeWithException(error)
    }

    @JvmStatic fun <T> report(error: Throwable, cont: Continuation<T>) = dispatch(error, cont)
    @JvmStatic fun <T> resumeWithError(error: Throwable, cont: Continuation<T>) = dispatch(error, cont)

    /** Appends [message] and [error] to [builder] and logs it at error level under [tag]. */
    @JvmStatic
    fun logError(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String {
        builder.append(message).append(error)
        val text = builder.toString()
        val log = logger as? Logger ?: Logger
        if (error is Throwable) log.e(tag, text, error) else log.e(tag, text)
        return text
    }

    /** Its arguments appended in order to the StringBuilder among them; the text. */
    @JvmStatic
    fun appendAndBuild(vararg args: Any?): String = app.livecall.DebugFieldFormatter.build(args).toString()

    /** "[first][firstValue][second][secondValue]" built in [builder]. */
    @JvmStatic
    fun buildMessage(first: String?, builder: StringBuilder, firstValue: Any?, second: String?, secondValue: Any?): String =
        builder.append(first).append(firstValue).append(second).append(secondValue).toString()
}
