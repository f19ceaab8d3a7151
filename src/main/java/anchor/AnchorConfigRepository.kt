package anchor

import app.util7.LiveAnchorMonitor
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData

/** The anchor config the home screen last loaded (held by [LiveAnchorMonitor]); null before the first load. */
object AnchorConfigRepository {

    @JvmStatic
    val anchorConfig: AnchorConfigData?
        get() = LiveAnchorMonitor.anchorConfig
}
