/*
 * Suspends until the NIM auth service's logout call, made with 3000L, resumes the continuation
 * through awaitUnit.
 */
package app.call.message

import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.util.awaitUnit
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 挂起直到 NIM 登出请求完成。
 */
suspend fun NimLogout() {
    suspendCancellableCoroutine<Unit> { cont ->
        NimHelper.withAuthService { authService ->
            authService.logout(3000L).awaitUnit(cont)
        }
    }
}
