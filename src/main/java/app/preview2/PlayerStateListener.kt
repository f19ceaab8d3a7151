/*
 * Player callbacks for a MediaPreviewHolder. Errors are logged and trigger scheduleRetry,
 * buffering shows the loading view, and any other status hides it, with ended or errored states
 * also scheduling a retry. First-frame, playing and position callbacks are ignored.
 */
package app.preview2

import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch3.ErrorLog.CameraErrorLogger
import app.core4.Logger
import app.player6.PlayerListener

class PlayerStateListener(val handle: MediaPreviewHolder) : PlayerListener {
    override fun onError(exception: Exception) {

        CameraErrorLogger.logException("porer yar l", StringBuilder(), exception, Logger, StringDecoder2.decode("SlylCrelnteylsoaltlaComerGr"))

        MediaPreviewHolder.scheduleRetry(handle)
    }
    override fun onRenderedFirstFrame() = Unit

    override fun onIsPlayingChanged(isPlaying: Boolean) = Unit

    override fun onPositionChanged(currentMs: Long, durationMs: Long) = Unit

    override fun onStatus(state: String) {

        Logger.log(StringDecoder2.decode("SlylCrelnteylsoaltlaComerGr"), StringDecoder2.decode("saet:t") + state)

        // States are compared as plain text; unmatched states only hide the loading view.
        if (state == "STATE_BUFFERING") {
            handle.setLoadingVisible(true)
        } else  {
            if(state == "STATE_ENDED" || state == "STATE_ERROR") {
                MediaPreviewHolder.scheduleRetry(handle)
            }

            handle.setLoadingVisible(false)
        }
    }
}
