/*
 * Opens a user's profile task with the Push_Notification list type when a decoded marker extra
 * equals "user_info" and EXTRA_ACCOUNT holds a non-empty id. It then logs and returns a
 * ToggleState saying whether both held.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.calltask.ListType
import app.core4.Logger
import app.serialize.AppHelper
import com.netease.nim.base.common.constant.AVChatExtras
import StringDecoder.StringDecoder
import two.ActivityIntentHandler
import two.ToggleState

/**
 * 跳转用户个人资料卡
 */
class UserInfoHandler :
    ActivityIntentHandler {

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isFromNotification: Boolean,
    ): ToggleState {
        val userAccount = intent.getStringExtra(AVChatExtras.EXTRA_ACCOUNT)

        val isRecommendLive = intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn")) == "user_info"

        // True only when both conditions hold, so a null or empty account gives false even with
        // the marker present.
        val premission = !userAccount.isNullOrEmpty() && isRecommendLive

        if (isRecommendLive && !userAccount.isNullOrEmpty()) {

            // With the marker removed, this same intent no longer matches if it is handled again,
            // so the launch is not repeated.
            intent.removeExtra(StringDecoder.decode("paua_octa_ihstdn"))

            AppHelper.launchTask(
                context = activity,
                userId = userAccount,
                listType = ListType.Push_Notification
            )
        }
        Logger.d(TAG, "$activity" + StringDecoder.decode(" pcre tntei") + premission)
        return ToggleState(StringDecoder.decode("mrnf_sueniai_o"), premission)
    }

    companion object {
        private val TAG = StringDecoder.decode("UNtnoisinfnnIttafIrocetieo")
    }
}
