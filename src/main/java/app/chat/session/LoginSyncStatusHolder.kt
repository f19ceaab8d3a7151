/*
 * Exposes the NIM login sync status as a StateFlow that is shared eagerly in MainScope, so
 * collectors read the latest value without registering their own listener.
 */
package app.chat.session

import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

object LoginSyncStatusHolder {
    val loginSyncStatusFlow: StateFlow<LoginSyncStatus> = callbackFlow {
        val listener = LoginSyncStatusForwarder { status: LoginSyncStatus -> trySend(status) }
        val observer = LoginSyncDataStatusObserver.getInstance()
        // The current status is sent before the listener is registered, so the flow has a value
        // even if no change ever arrives.
        trySend(observer.loginSyncStatus)
        observer.addOnLoginSyncStatusChangeListener(listener)
        awaitClose {
            observer.removeOnLoginSyncStatusChangeListener(listener)
        }
    }.stateIn(
        MainScope(),
        SharingStarted.Eagerly,
        LoginSyncDataStatusObserver.getInstance().loginSyncStatus
    )
}
