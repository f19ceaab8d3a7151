package app.call

import app.upload4.StatusObserver
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.StatusCode
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 监听 NIM 在线状态，直到通道关闭
 */
suspend fun ProducerScope<StatusCode?>.awaitOnlineStatus() {
    // With no auth service, the block sends a single null and suspends until the channel closes.
    val authService = NimHelper.authServiceObserver()
    val observer = StatusObserver(this, 1)
    if (authService != null) {
        authService.observeOnlineStatus(observer, true)
        // Suspends until the channel closes, then unregisters the observer registered above.
        awaitClose(StatusObserverRemover(authService, observer))
    } else {
        trySend(null)
        awaitClose()
    }
}
