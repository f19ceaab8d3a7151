/*
 * Resumes a waiting coroutine with true and then saves a feature flag as true in KvStore. If the
 * continuation is no longer active, it does neither.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import kotlinx.coroutines.CancellableContinuation
import app.ui12.KvStore

internal class ContinuationTrueLogger(
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(true))
            KvStore.saveFeatureFlag(true, StringDecoder.decode("seowoesnto_m_ilhaergn_"))
        }
    }
}
