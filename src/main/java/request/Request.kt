package request

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * One API request: collecting [source] gives its results, each is kept in [state] and handed to
 * [onSuccess]; a failure goes to [onError]. The callbacks are set at most once (compareAndSet on null).
 */
class Request<T>(
    val source: Flow<T>,
    val state: RequestState<T> = RequestState(),
) {
    @JvmField
    val onSuccess = AtomicReference<((T) -> Unit)?>(null)

    @JvmField
    val onError = AtomicReference<((Throwable) -> Unit)?>(null)

    /** Runs the request in [scope]; it stops with the scope. */
    fun start(scope: CoroutineScope, start: CoroutineStart = CoroutineStart.DEFAULT): Job =
        scope.launch(start = start) {
            try {
                source.collect { value ->
                    state.postValue(value)
                    onSuccess.get()?.invoke(value)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError.get()?.invoke(e)
            }
        }

    /** Calls [block] with every result while [owner] is at least started. */
    fun observe(owner: LifecycleOwner, block: (T) -> Unit) {
        state.bind(owner, block)
    }
}
