package anchor

import app.util7.LiveAnchorMonitor
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData

/** The anchor config the home screen last loaded (held by [LiveAnchorMonitor]); null before the first load. */
object AnchorConfigRepository {

    @JvmStatic
    val anchorConfig: AnchorConfigData?
        get() = LiveAnchorMonitor.anchorConfig

    /** The most albums an anchor may hold; nothing in the tree gives it, so 0 (no album dialog is due). */
    @JvmStatic
    fun maxAlbumCount(): Int = 0
}
