package app.live.mic

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo

/**
 * Tap on a seat's win-gem income badge in the video-party mic region. The tree gives no action
 * for it (nothing else handles a win-gem tap), so it does nothing.
 */
class MicUserUpdateAction(private val holder: MelraRaRoomHolder) : (LiveMicUserInfo) -> Unit {
    override fun invoke(user: LiveMicUserInfo) {
    }
}
