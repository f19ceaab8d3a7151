package app.lifecycle6

import StringDecoder.StringDecoder
import app.error.ErrorInfo
import app.error.GameListLiveData
import com.prirerex.lib.frame.network.model.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.net.ConnectException
import java.util.concurrent.CancellationException

/**
 * [source] (a request's flow) with its outcome published into [target], for screens that observe
 * the holder instead of the request: LOADING when collection starts, each value through
 * [GameListLiveData.update], SUCCESS when the flow ends, and on a failure an [ErrorInfo] in
 * errorState (the server's code for a NetException, "90020" when the connection failed, else
 * "90010", as the view models report it) followed by ERROR. A cancelled collection only sets CANCEL.
 * Collecting the returned flow (CoroutineLauncher.launch) runs the request.
 */
fun <T> LiveDataFlow(source: Flow<T>, target: GameListLiveData<T>): Flow<T> =
    source
        .onStart { target.loadState.postValue(GameListLiveData.LoadState.LOADING) }
        .onEach { target.update(it) }
        .onCompletion { cause ->
            when {
                cause == null -> target.loadState.postValue(GameListLiveData.LoadState.SUCCESS)
                cause is CancellationException -> target.loadState.postValue(GameListLiveData.LoadState.CANCEL)
            }
        }
        .catch { e ->
            val code = when (e) {
                is NetException -> e.code
                is ConnectException -> StringDecoder.decode("90020")
                else -> StringDecoder.decode("90010")
            }
            target.errorState.postValue(ErrorInfo(code, e.message, e))
            target.loadState.postValue(GameListLiveData.LoadState.ERROR)
        }
