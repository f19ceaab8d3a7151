/*
 * ShowPromptAction is a function object for the avatar edit screen. Given a PayInfo2, it shows a
 * countdown dialog built from the score and text in its kind, and that dialog's action opens the
 * picture selector. A null kind, or is_show_content set to false, shows nothing.
 */
package app.ui11

import app.account.settings.AvatarEditActivity
import com.prirerex.lite.vibe.app.internal.dialog.DialogFactory2
import kotlin.jvm.internal.Lambda
import app.upload4.PayInfo2

class ShowPromptAction(
    private val host: AvatarEditActivity
) : Lambda<Unit>(1), (PayInfo2) -> Unit {
    override fun invoke(payInfo: PayInfo2) {
        val content = payInfo.kind
        if (content != null && content.is_show_content) {
            val currentScore = content.current_score
            val showContent = content.show_content
            DialogFactory2.createCountdownDialog(host, currentScore, showContent) {
                AvatarEditActivity.openPictureSelector(host)
            }.show()
        }
    }
}
