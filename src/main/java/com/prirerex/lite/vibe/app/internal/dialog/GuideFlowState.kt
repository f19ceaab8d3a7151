package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.Job

/** Process-wide state of the startup guide chain: whether a run has started, and a job queued before it. */
object GuideFlowState {

    @JvmField
    @Volatile
    var flowStarted: Boolean = false

    @JvmField
    @Volatile
    var pendingJob: Job? = null
}
