package app.upload4

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import kotlinx.coroutines.channels.ProducerScope

/**
 * Online-status observer of a callbackFlow (awaitOnlineStatus registers it with the auth service):
 * each status the IM SDK reports is sent into the flow's channel. [kind] is the variant the
 * registering code picked; every variant forwards the status unchanged.
 */
class StatusObserver(
    private val scope: ProducerScope<StatusCode?>,
    private val kind: Int,
) : Observer<StatusCode> {
    override fun onEvent(status: StatusCode) {
        scope.trySend(status)
    }
}
