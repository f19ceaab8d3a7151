/*
 * Callback that resumes a waiting Boolean continuation with true; a second invoke throws, since a
 * continuation resumes once.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 签到对话框回调时以 true 恢复 continuation
 */
internal class ResumeTrueLambda(
    private val continuation: Continuation<Boolean>
) : () -> Unit {
    override fun invoke() { continuation.resume(true) }
}
