package app.vip.promotion

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The notice that the app icon can be changed, which the after-call popup check shows when the
 * popup schedule has one for POPUP_TYPE_CHANGE_APP_ICON_NOTICE. The tree gives neither its layout
 * nor its text, so showing it hands on without showing anything, as if it had been seen (the
 * pattern of the startup guide steps).
 */
class AppIconNoticeDialog : DialogFragment() {

    override fun show(manager: FragmentManager, tag: String?) {
    }
}
