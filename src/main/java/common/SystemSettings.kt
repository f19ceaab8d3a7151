package common

import app.core4.OverlayPermission

/** The system setting the activation dialog asks for: drawing over other apps. */
object SystemSettings {
    /** True once the app may draw over other apps (no overlay permission is still needed). */
    @JvmStatic
    fun isEnabled(): Boolean = !OverlayPermission.needsOverlayPermission()
}
