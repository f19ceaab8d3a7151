/*
 * Connects to the media projection service. On connect it takes the service from the LocalBinder
 * and stores it on the screen share presenter. It then attaches a callback that runs the highlight
 * flow, and both connect and disconnect are logged.
 */
package app.live.room3

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.core4.Logger
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.services.live.MediaProjectionService

class MediaProjectionConnection(val presenter: ScreenSharePresenter) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Any other binder type is ignored, leaving projectionService unchanged.
        if (service is MediaProjectionService.LocalBinder) {
            presenter.projectionService = service.service
            // Set right after the service is stored, so the callback always targets this
            // presenter.
            presenter.projectionService?.callback = MediaProjectionConnectionCallback(presenter)
            Logger.d(
                StringDecoder.decode("MjoretioetlidnoaloerCnPrc"),
                StringDecoder.decode("oeecennnnnrtootCicSodciec n ve") + name
            )
        }
    }

    /**
     * Only logs; projectionService keeps its reference.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.d(
            StringDecoder.decode("MjoretioetlidnoaloerCnPrc"),
            StringDecoder.decode("oeeec idsSncretninovcD") + name
        )
    }
}
