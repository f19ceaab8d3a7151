/*
 * Calls muteRemoteAudioStream(uid, false) on the owner's pusher, and does nothing when pusher is
 * null.
 */
package app.live.room3

class RemoteAudioMuteHandler(private val owner: PartyRoomPresenter) : Function1<Int, Unit> {
    override fun invoke(uid: Int) {
        owner.pusher?.muteRemoteAudioStream(uid, false)
    }
}
