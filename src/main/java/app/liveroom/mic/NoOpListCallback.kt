/*
 * Serves as a mic-list callback that ignores its argument and does nothing.
 */
package app.liveroom.mic

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo

// ── xPT/NoOpListCallback.kt ──────────────────────────────────────────

/**
 * 空回调
 */
object NoOpListCallback : (List<LiveMicUserInfo>?) -> Unit {
    /**
     * Any list, including null, is accepted and discarded.
     */
    override fun invoke(p1: List<LiveMicUserInfo>?) {}
}
