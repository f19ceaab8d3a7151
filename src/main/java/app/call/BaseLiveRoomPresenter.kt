package app.call

/**
 * The host of a server call being opened (VideoCallLauncher's this$0): it carries whether a video
 * call with a downloaded video may be played as a video call ([openFakeVideoCall]), the flag the
 * custom-notification handler keeps.
 */
class BaseLiveRoomPresenter(@JvmField val openFakeVideoCall: Boolean) {
    companion object {
        @JvmStatic
        fun getOpenFakeVideoCall(presenter: BaseLiveRoomPresenter): Boolean = presenter.openFakeVideoCall
    }
}
