/*
 * Click handler that records a tracking event and marks the owning dialog as awaiting return. On
 * API 26 or newer it starts an activity with an intent built from this app's package name. On
 * older versions, or when building or starting that intent throws, it calls the dialog's fallback
 * instead.
 */
package app.notify5

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.notify5.NotificationGuideDialog as GuideDialog
import com.prirerex.lite.vibe.app.DatingApplication
import StringDecoder.StringDecoder as StringDecoder2

/** 按钮点击 - 埋点 + 打开外部页面，失败或低版本时走备用处理 */
class OpenPageClickListener(private val owner: GuideDialog) : Function1<View, Unit> {
    override fun invoke(v: View) {
        GuideDialog.trackEvent(StringDecoder2.decode("cotunnei"))
        // Set before either branch runs, so the flag is true even when the fallback path is taken.
        owner.awaitingReturn = true
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                val intent = Intent(
                    StringDecoder2.decode("as.ING.AIErnTSosANtFIiTd_TPTPnCti_OSeONdIg"),
                    Uri.parse(StringDecoder2.decode("pakegc:a") + DatingApplication.instance!!.packageName)
                )
                owner.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                owner.openFallback()
            }
        } else {
            owner.openFallback()
        }
    }
}
