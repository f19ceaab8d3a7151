/*
 * Fetches the sign-in status from the live service and completes the given continuation with the
 * outcome. Three device flags go with the request. They are read from AppPrefs when auto-play is
 * set and from NetworkChecker otherwise. A successful response is handed to SignInStatusCoroutine
 * on the main dispatcher, which resumes the continuation itself. A failed response or any throw
 * resumes with false.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util7.NetworkChecker
import app.prefs3.AppPrefs
import live.service.ServiceHub
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 签到状态检查协程，结果通过 continuation 返回
 */
internal class SignInCheckCoroutine(
    private val continuation: Continuation<Boolean>,
    private val forceShow: Boolean,
    private val controller: GameGuideController
) {
    suspend fun check() {
        var hasSimCard = false
        var isRooted = false
        var hasVpnInterface = false

        // The three flags are passed by position, so their order must match the parameters of
        // getSignInStatus.
        if (AppPrefs.isAutoPlay()) {
            // 根据设置选择取值来源
            hasSimCard = AppPrefs.isLowDataMode()
            isRooted = AppPrefs.isNightMode()
            hasVpnInterface = AppPrefs.isReminderSet()
        } else {
            hasSimCard = NetworkChecker.hasSimCard()
            isRooted = NetworkChecker.isRooted()
            hasVpnInterface = NetworkChecker.hasVpnInterface()
        }

        try {
            val response = ServiceHub.liveService().getSignInStatus(
                StringDecoder.decode("hoem"),
                hasSimCard,
                isRooted,
                hasVpnInterface
            )
            // Only the success path delegates the resume, so every other path here must resume
            // with false itself.
            if (response.isSuccess) {
                // 切换到主线程处理签到结果
                withContext(Dispatchers.Main) {
                    SignInStatusCoroutine.apply(response.data, forceShow, controller, continuation)
                }
            } else {
                continuation.resume(false)
            }
        } catch (e: Throwable) {
            // 任何异常都以 false 恢复
            continuation.resume(false)
        }
    }
}
