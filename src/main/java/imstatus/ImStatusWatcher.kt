package imstatus

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver

/** Calls back each time the IM connection has logged in (after a reconnect too). */
object ImStatusWatcher {
    fun observe(onLoggedIn: () -> Unit) {
        val observer = Observer<StatusCode> { status ->
            if (status == StatusCode.LOGINED) onLoggedIn()
        }
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(observer, true)
    }
}
