package app.ui11

import android.view.Display
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper

/**
 * EventDispatcher's member for ExoPlayer's `VideoFrameReleaseHelper.DisplayHelper.Listener`, which is not public
 * (a class header naming it can never compile; decision 32). The type is dropped from EventDispatcher's header and
 * the member that implements only it is moved here unchanged (a move, not a deletion). This file stays out of the
 * build.
 */
internal class EventDispatcherInternals(private val target: Any) : VideoFrameReleaseHelper.DisplayHelper.Listener {

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.h1(target as VideoFrameReleaseHelper, display)
    }
}
