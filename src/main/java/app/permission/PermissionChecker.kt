package app.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.context5.AppContextHolder2

/**
 * Permission checks for code without a Context of its own; the application context answers.
 */
object PermissionChecker {
    /** True when the camera permission is granted; false while no application is set. */
    @JvmStatic
    fun isGranted(): Boolean {
        val context = AppContextHolder2.context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
    }
}
