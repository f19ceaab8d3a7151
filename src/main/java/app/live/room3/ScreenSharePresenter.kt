package app.live.room3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.live.base.RoomPresenter
import com.prirerex.lite.vibe.app.lib_commons.services.live.MediaProjectionService

/**
 * The room's screen recording: binds the media-projection service ([MediaProjectionConnection] keeps
 * it in [projectionService] and attaches the moment-dialog callback) and hands the screen-capture
 * consent (request code 102 of LocalVideoRecorder.requestScreenCapture) to it as its MediaProjection.
 */
class ScreenSharePresenter(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {

    /** The bound projection service; set on connect. */
    var projectionService: MediaProjectionService? = null

    /** The screen the recording permission dialog is shown on. */
    val fragment: FragmentActivity get() = host

    private val connection = MediaProjectionConnection(this)

    private var bound = false

    override fun onBind() {
        super.onBind()
        bound = host.bindService(Intent(host, MediaProjectionService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    /** Only the granted consent of request 102 is taken; other results are left to the activity. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 102 || resultCode != Activity.RESULT_OK || data == null) return
        val manager = host.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        projectionService?.mediaProjection = manager.getMediaProjection(resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (bound) {
            bound = false
            host.unbindService(connection)
        }
    }
}
