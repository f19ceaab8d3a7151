/*
 * Applies a fetched sign-in status on the main thread and decides how the waiting continuation
 * completes.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.signin.SignInStatus
import app.event2.EventBus as AppEvents
import app.settings4.AppFlags
import app.notify5.SignInDialog
import kotlin.coroutines.Continuation

/**
 * 签到状态应用协程
 */
internal object SignInStatusCoroutine {
    fun apply(data: SignInStatus?, forceShow: Boolean, controller: GameGuideController, continuation: Continuation<Boolean>) {
        // The status is posted even when null, and its code is stored in AppFlags.retryLimit, with
        // 0 used for null.
        AppEvents.post(data)
        AppFlags.retryLimit = (data?.status ?: 0)
        // The dialog shows when the status asks for it or forceShow is set. The continuation then
        // resumes with true through the dialog's onDismissCallback. It resumes with false at once
        // if no dialog appears or none is needed.
        if (data?.showSignIn() == true || forceShow) {
            val dialog = SignInDialog.SignInDialogLauncher.show(controller.activity, StringDecoder.decode("olpc_oappiinetan"))
            if (dialog != null) {
                dialog.onDismissCallback = ResumeTrueLambda(continuation)
            } else {
                continuation.resumeWith(Result.success(false))
            }
        } else {
            continuation.resumeWith(Result.success(false))
        }
    }
}
