package clicks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.prirerex.lite.vibe.app.internal.dialog.DialogButtonController

/**
 * The activation dialog's primary button (shown while the app may not draw over other apps): opens the system page
 * where that permission is granted; the dialog refreshes its buttons. [code] tells the callers' uses apart.
 */
class PromoEntryClick(
    val code: Int,
    private val activity: Activity,
    private val controller: DialogButtonController,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", activity.packageName, null))
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No such settings page on this device: nothing to open.
        }
        controller.updateViews()
    }
}
