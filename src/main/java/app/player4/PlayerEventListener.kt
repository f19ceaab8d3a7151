/*
 * Reacts to player callbacks for a FloatVideoView. It logs most of them and does nothing further
 * while the view reports mIsPaused. The view's dismissed flag carries state between the callbacks.
 * onRenderedFirstFrame sets it and onError clears it. A ready state with the flag set resets the
 * shared PlayConstant.countSourceError, and starting playback with it set calls scheduleHide.
 */
package app.player4

import app.core4.Logger
import StringDecoder.StringDecoder
import app.player6.PlayerListener
import com.prirerex.lite.vibe.app.internal.widget.customlayout.FloatVideoView
import com.prirerex.lite.vibe.app.lib_commons.model.live.PlayConstant
import com.google.android.exoplayer2.ExoPlaybackException

class PlayerEventListener(
    private val videoView: FloatVideoView
) : PlayerListener {

    override fun onError(e: Exception?) {
        Logger.d(StringDecoder.decode("dVwi-oaFeiqoedlVt"), StringDecoder.decode("oEnraeorer lPry:") + e)

        if (videoView.mIsPaused) {
            return
        }

        if (e is ExoPlaybackException) {
            // Only errors of type 0 raise the shared counter. Every ExoPlaybackException still
            // switches the view to loading below.
            if (e.type == 0) {
                PlayConstant.countSourceError++
                Logger.e(
                    StringDecoder.decode("dVwi-oaFeiqoedlVt"),
                    StringDecoder.decode("cr=curonrooSEetru") + PlayConstant.countSourceError,
                )
            }

            videoView.showLoading()
            if (PlayConstant.countSourceError <= 2) {
            }
        }

        // Clearing the flag stops a later ready state from resetting the counter and a later play
        // from scheduling a hide, until a new first frame is rendered.
        videoView.dismissed = false
    }

    override fun onPositionChanged(position: Long, total: Long) {
    }

    override fun onStatus(status: String?) {
        Logger.d(
            StringDecoder.decode("dVwi-oaFeiqoedlVt"),
            "oSnaCPelar:gtahdeyetn$status,euas:sIdPm${videoView.mIsPaused},${videoView.hashCode()}",
        )

        // Compared against a literal status string, so any other status is only logged.
        if (status == "STATE_READY") {
            if (videoView.mIsPaused) {
                return
            }
            Logger.d(
                StringDecoder.decode("dVwi-oaFeiqoedlVt"),
                StringDecoder.decode("SARcTmrT SEssYcDeaAeeERHd=sn_u") + videoView.dismissed,
            )
            // The counter is reset only after a first frame since the last error. For example, an
            // error raises the count to 1, a first frame sets the flag, and STATE_READY then
            // brings the count back to 0.
            if (videoView.dismissed) {
                PlayConstant.countSourceError = 0
            }
        }
    }

    override fun onRenderedFirstFrame() {
        Logger.d(
            StringDecoder.decode("dVwi-oaFeiqoedlVt"),
            StringDecoder.decode("oerPRi dde:rsdmeanIFeaFtmsreusn") + videoView.mIsPaused,
        )

        if (videoView.mIsPaused) {
            return
        }

        videoView.dismissed = true
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger.d(
            StringDecoder.decode("dVwi-oaFeiqoedlVt"),
            "oieyPalsniyiIdn aahn:glCPsgng${isPlaying},euas:sIdPm${videoView.mIsPaused}",
        )

        if (videoView.mIsPaused) {
            return
        }

        // A hide is scheduled only when playback is running and a frame has been shown since the
        // last error.
        if (isPlaying && videoView.dismissed) {
            videoView.scheduleHide()
        }
    }
}
