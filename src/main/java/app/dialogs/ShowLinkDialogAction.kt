/*
 * Click handler that tracks an analytics event, then asks the LiveRoomActions service to show a
 * link dialog for the reward's rule_url.
 */
package app.dialogs

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.elbeto.RewardInfo
import app.message2.AnalyticsTracker
import live.audit.LiveRoomActions
import app.service.ServiceLocator
import StringDecoder.StringDecoder

/**
 * 显示链接对话框的点击动作
 *
 **/
class ShowLinkDialogAction(
    activity: FragmentActivity,
    private val valueProvider: RewardInfo,
) : (View) -> Unit {

    private val context: Context = activity

    /**
     * 触发显示链接对话框
     */
    override fun invoke(view: View) {
        AnalyticsTracker.trackEvent(StringDecoder.decode("ccikl"))
        // The service is looked up through ServiceLocator on every click rather than at
        // construction, and true is passed as the third argument.
        ServiceLocator.get(LiveRoomActions::class.java).showLinkDialog(context, valueProvider.rule_url, true)
    }
}
