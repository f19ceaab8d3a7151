/*
 * Acts as a callback that stores a new mic-seat list on the current room info and then applies it.
 * For each taken seat, the local user's mic follows that seat's sound flag, and remote audio for
 * the seat's user is unmuted.
 */
package app.live.room2

import app.account.isSelf
import app.chat.session.MessageUtils
import app.context5.AppContextHolder2
import app.core4.Logger
import StringDecoder.StringDecoder as StringDecoder2
import app.user3.UserManager
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo

class MicUsersUpdater(
    private val rtcEngine: LiveRoomRtcPresenter
) : (List<LiveMicUserInfo>?) -> Unit {

    override fun invoke(list: List<LiveMicUserInfo>?) {
        rtcEngine.roomSession?.roomInfo?.setMicList(list)
        Logger.d(aTag, StringDecoder2.decode("m i sictl") + rtcEngine.roomSession?.roomInfo?.micList?.size.toString())
        // A null list is still passed to setMicList, but the loop is skipped.
        list?.forEach { mic ->
            if (mic.isTaken) {
                val uid = mic.uid
                if (UserManager.isSelf(uid)) {
                    if (!mic.isSoundOn) {
                        rtcEngine.setMicOn(false)
                    } else if (MessageUtils.hasPermissions(AppContextHolder2.application, StringDecoder2.decode("apoDdmEIeROiRi.rnoOrD_isCU.dAsn"))) {
                        rtcEngine.setMicOn(true)
                    }
                }
                // This also runs for the local user's own seat, not only for other users.
                LiveRoomRtcPresenter.muteRemoteAudio(mic.uidInt, false)
            }
        }
    }

    companion object {
        private val aTag: String = StringDecoder2.decode("xanhLolo-CGrlrlevtebolis")
    }
}
