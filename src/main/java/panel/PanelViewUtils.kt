package panel

import android.view.View

/** The call chat's gift panel container. */
object PanelViewUtils {
    /** A gift was selected for the panel elsewhere: the panel container is shown. */
    @JvmStatic
    fun onGiftSelected(panel: View?) {
        panel?.visibility = View.VISIBLE
    }
}
