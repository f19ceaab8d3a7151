/*
 * Routes chat-room callbacks by an integer code. Code 0 posts a runnable carrying the message to
 * the host's main handler. Code 5 copies the mic list from the view model's mic state, then
 * matches the state's change type to mute or unmute local or remote audio, leave the mic, or turn
 * it back on. Any other code, a null view model, or an unmatched change type does nothing more.
 */
package app.live.room2

import app.message.model.ChatMessage
import app.core4.ErrorLogger
import app.dispatch4.MiscDispatchRunnable
import app.liveroom.RoomViewModel
import app.user.UserChecks
import app.user3.UserManager
import app.util.LongParser

class ChatActionHandler(val host: LiveRoomRtcPresenter) : (Int, ChatMessage?, RoomViewModel?) -> Unit {
    override fun invoke(intValue: Int, message: ChatMessage?, viewModel: RoomViewModel?) {
        when (intValue) {
            0 -> host.mainHandler.post(MiscDispatchRunnable(4, message, host))
            5 -> if (viewModel != null) {
                val state = viewModel.micState
                // The mic list is copied before the change type is checked, so it updates even
                // without a change event; a null state passes null.
                host.roomSession?.roomInfo?.setMicList(state?.micList)
                val changeType = state?.changeEvent?.changeType
                if (changeType != null) {
                    when (changeType) {
                        StringDecoder.StringDecoder.decode("bna") -> {
                            ErrorLogger.d(StringDecoder.StringDecoder.decode("xanhLolo-CGrlrlevtebolis"), StringDecoder.StringDecoder.decode("rbveci =neea") + state)
                            // Only the current user's own audio is muted; for another uid this
                            // branch just logs.
                            if (UserChecks.isSelf(UserManager, state.changeEvent?.changeUid)) {
                                host.muteLocalAudio(true)
                            }
                        }
                        // This branch leaves the mic only when the change uid is the current user.
                        StringDecoder.StringDecoder.decode("kikc") -> {
                            if (UserChecks.isSelf(UserManager, state.changeEvent?.changeUid)) {
                                host.leaveMic()
                            }
                        }
                        StringDecoder.StringDecoder.decode("taek") -> {
                            val changeEvent = state.changeEvent
                            if (changeEvent != null) {
                                val changeUid = changeEvent.changeUid
                                // A null or empty uid is skipped so nothing is parsed.
                                // muteRemoteAudio is called on LiveRoomRtcPresenter itself, not on
                                // host, and false unmutes that uid.
                                if (changeUid != null && changeUid.isNotEmpty()) {
                                    LiveRoomRtcPresenter.muteRemoteAudio(LongParser.parse(changeUid), false)
                                }
                            }
                        }
                        StringDecoder.StringDecoder.decode("lvaee") -> {
                            val changeEvent = state.changeEvent
                            if (changeEvent != null) {
                                val changeUid = changeEvent.changeUid
                                // Same guard as the branch above, but true mutes the uid's remote
                                // audio.
                                if (changeUid != null && changeUid.isNotEmpty()) {
                                    LiveRoomRtcPresenter.muteRemoteAudio(LongParser.parse(changeUid), true)
                                }
                            }
                        }
                        StringDecoder.StringDecoder.decode("recover") -> {
                            ErrorLogger.d(StringDecoder.StringDecoder.decode("xanhLolo-CGrlrlevtebolis"), StringDecoder.StringDecoder.decode("rreciro eeeecvv=") + state)
                            // Only the current user's mic is switched back on.
                            if (UserChecks.isSelf(UserManager, state.changeEvent?.changeUid)) {
                                host.setMicOn(true)
                            }
                        }
                    }
                }
            }
        }
    }
}
