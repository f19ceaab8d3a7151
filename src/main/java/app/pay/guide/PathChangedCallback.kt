/*
 * Relays a flag and path to the fragment, storing the path and switching its icons and timer
 * together.
 */
package app.pay.guide

class PathChangedCallback(private val owner: VideoUploadFragment) : (Boolean, String) -> Unit {
    override fun invoke(mirror: Boolean, path: String) {
        owner.videoPath = path
        owner.updateRecordIcons(isRecording = !mirror)
        owner.toggleTimer(show = mirror)
    }
}
