/*
 * Unregisters an online-status observer by calling observeOnlineStatus with false, and serves as
 * the awaitClose callback.
 */
package app.call

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver

/**
 * 移除 NIM 状态观察者的函数对象
 *
 * 用作 awaitClose 的关闭回调
 */
class StatusObserverRemover(
    private val observer: AuthServiceObserver,
    private val onlineObserver: Observer<StatusCode>
) : () -> Unit {
    override fun invoke() {
        observer.observeOnlineStatus(onlineObserver, false)
    }
}
