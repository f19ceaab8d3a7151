/*
 * Singleton factory that creates a new VideoCallFragment on every invoke.
 */
package transform

import app.call.video.VideoCallFragment

object VideoCallFragmentProvider : Function0<VideoCallFragment> {
    override fun invoke(): VideoCallFragment = VideoCallFragment()
}
