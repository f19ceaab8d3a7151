package app.live.mic

import account.AccountService
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo

/**
 * Avatar tap on a seat of the video-party mic region: opens that user's card through the tree's
 * live-room user card service, as the room's other panels do (PkMaskPresenter). A seat without a
 * uid opens nothing.
 */
class MicUserRouter(private val holder: MelraRaRoomHolder) : (LiveMicUserInfo) -> Unit {
    override fun invoke(user: LiveMicUserInfo) {
        val uid = user.getUid() ?: return
        ServiceLocator.get(AccountService::class.java).showDialogWithDefaults(holder.host, uid)
    }
}
