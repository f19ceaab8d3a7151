package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

/** The startup guide chain's naming guide step for a new anchor with no name yet (the chain does not wait for it). */
class NamingGuideTask(private val activity: FragmentActivity) : GuideStep(), suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
}
