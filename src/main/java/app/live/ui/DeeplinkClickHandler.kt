/*
 * Click callback that reports the tag through sendPairTwo, opens the guide's deeplink through the
 * LiveRoomActions service, then dismisses the dialog.
 */
package app.live.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import StringDecoder.StringDecoder as StringCodec
import app.message2.RequestSender as DialogViewHelper
import live.audit.LiveRoomActions
import app.service.ServiceLocator
import app.ui14.RtlDialog
import com.prirerex.lite.vibe.app.lib_commons.model.GameRankGuideInfo

/**
 * 点击后打开 deeplink 并关闭对话框
 */

class DeeplinkClickHandler(
    private val tag: String,
    private val context: FragmentActivity,
    private val guide: GameRankGuideInfo,
    private val dialog: RtlDialog
) : (Any?) -> Unit {

    override operator fun invoke(v: Any?) {
        val count = v as View
        // The tag is reported before navigation, so it is sent even if opening the deeplink
        // throws.
        DialogViewHelper.sendPairTwo(StringCodec.decode("ccikl"), tag)
        ServiceLocator.get(LiveRoomActions::class.java).open(context, guide.deeplink)
        // Dismissal comes last, after the deeplink has been handed to LiveRoomActions.
        dialog.dismiss()
    }
}
