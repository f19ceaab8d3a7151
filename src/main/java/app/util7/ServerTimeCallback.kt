package app.util7

import com.netease.nimlib.sdk.RequestCallback
import kotlin.jvm.internal.Ref

/**
 * Answer to one of ServerTimeSync's server-time requests sent at requestTime: the server time is
 * kept in result and calibrates the offset against the round trip. A failed request leaves the
 * offset as it was.
 */
class ServerTimeCallback(
    private val result: Ref.ObjectRef<Long?>,
    private val requestTime: Long,
) : RequestCallback<Long> {
    override fun onSuccess(param: Long?) {
        val responseTime = System.currentTimeMillis()
        result.element = param
        ServerTimeSync.calibrateOffset(requestTime, responseTime, param)
        if (param != null) {
            ServerTimeSync.lastSyncMillis = responseTime
        }
    }

    override fun onFailed(code: Int) {
    }

    override fun onException(exception: Throwable?) {
    }
}
