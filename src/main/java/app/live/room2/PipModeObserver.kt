package app.live.room2

import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

/**
 * The room screen's picture-in-picture listener ([PipLiveController.pipModeObserver]): a change of
 * mode lays the room out for it — at once on entering, and back to the full layout (the
 * controller's delayed restore) on leaving.
 */
class PipModeObserver(
    private val controller: PipLiveController
) : Consumer<PictureInPictureModeChangedInfo> {

    override fun accept(value: PictureInPictureModeChangedInfo) {
        controller.scheduleLayout(value.isInPictureInPictureMode)
    }
}
