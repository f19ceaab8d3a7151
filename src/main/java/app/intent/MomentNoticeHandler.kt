/*
 * Checks two decoded extra keys in turn for the value "moment_notice". On a match it reads a user
 * id from the extra paired with that key and opens that user's task on the Moment profile section,
 * using the Notification list type. It logs the result and returns it as a ToggleState whose flag
 * says whether either key matched.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.calltask.ListType
import app.calltask.ProfileSection as ProfileFragment
import app.core4.Logger
import app.serialize.AppHelper
import com.netease.nim.base.common.constant.AVChatExtras
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ToggleState

/**
 * 朋友圈 通知栏
 */
class MomentNoticeHandler :
    ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        // The first key is checked before the second, so when both carry the marker only the
        // EXTRA_ACCOUNT id is used.
        val handled = if (intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn")) == "moment_notice") {
            val uid = intent.getStringExtra(AVChatExtras.EXTRA_ACCOUNT)
            uid?.let {
                AppHelper.launchTask(
                    activity,
                    it,
                    ListType.Notification,
                    fragment = ProfileFragment.Moment,
                )

            }
            // Reports handled as soon as the marker matches, even when the id is null and nothing
            // is launched.
            true
        } else if (intent.getStringExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn")) == "moment_notice") {
            val uid = intent.getStringExtra(StringDecoder.decode("erxeaitatgurt__d"))
            uid?.let {
                AppHelper.launchTask(
                    activity,
                    it,
                    ListType.Notification,
                    fragment = ProfileFragment.Moment,
                )
            }
            true
        } else false
        Logger.d(TAG, StringDecoder.decode("itp tcrnee") + handled)
        return ToggleState(StringDecoder.decode("mmnote"), handled)
    }

    companion object {
        private val TAG = StringDecoder.decode("MtoofntietnIittacnnoNeim")
    }
}
