package app.errors

import kotlin.coroutines.Continuation
import errors.ErrorDispatcher as Dispatcher

/**
 * The failed-call handler under the names this package's callers use: each hands the error to
 * the continuation waiting for the call through errors.ErrorDispatcher (it resumes with the
 * exception, unless the continuation is no longer active).
 */
object ErrorDispatcher {

    @JvmStatic fun <T> resumeWithError(error: Throwable, cont: Continuation<T>) = Dispatcher.dispatch(error, cont)
    @JvmStatic fun <T> fail(error: Throwable, cont: Continuation<T>) = Dispatcher.dispatch(error, cont)
    @JvmStatic fun <T> dispatchError(error: Throwable, cont: Continuation<T>) = Dispatcher.dispatch(error, cont)
}
