/*
 * Mirrors a chat UI state flow onto a shared container: each emitted state is reduced to whether
 * its mode is ShowLock, which then drives a lock view's visibility and a pulse animation.
 */
package app.chat.input

import android.animation.AnimatorSet
import android.view.View
import app.chat.sayhi.ChatPanelMode as ChatMode
import app.chat.sayhi.ChatUiState
import app.core4.CodeMatcher
import app.util7.AppBootstrap
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

internal class LockStateObserver(private val lockState: StateFlow<ChatUiState>, private val container: CallStateTransferChain) {
    /**
     * Suspends while the flow is collected, updating the container's fields in place on each
     * emission.
     */
    suspend fun observe() {
        lockState
            .map { it.mode == ChatMode.ShowLock }
            .collect { hasLock ->
                container.apply {
                    if (CodeMatcher.isEnabled()) {
                        lockView?.visibility = if (hasLock) View.GONE else View.VISIBLE
                    }
                    // Without access, the animation follows hasLock: false cancels the stored set,
                    // true replaces it.
                    if (!CodeMatcher.hasAccess()) {
                        if (!hasLock) {
                            animatorSet?.cancel()
                        } else {
                            // Start the animation on the target first, then keep the set so it can be cancelled later
                            animatorSet?.cancel()
                            val set = AnimatorSet()
                            // With a null animTarget the new set is still stored but never
                            // started.
                            animTarget?.let { AppBootstrap.playPulseAnimation(it, set) }
                            animatorSet = set
                        }
                    }
                }
            }
    }
}
