/*
 * On API 26 and later this click handler starts an activity from an intent whose action and data
 * URI are decoded at runtime, with the URI ending in the application's package name. On older
 * versions, or if that start throws, it falls back to the activity's openPackageIntent.
 */
package app.chat2

import StringDecoder.StringDecoder
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity

class OpenNotificationSettings(
    private val activity: VipCardActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val intent = Intent(StringDecoder.decode("as.ING.AIErnTSosANtFIiTd_TPTPnCti_OSeONdIg"))
                intent.data = Uri.parse(StringDecoder.decode("pakegc:a") + DatingApplication.instance.packageName)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from building or starting the intent, such as no activity
                // resolving it, ends here, so the user still reaches the fallback screen.
                activity.openPackageIntent()
            }
        } else {
            activity.openPackageIntent()
        }
    }
}
