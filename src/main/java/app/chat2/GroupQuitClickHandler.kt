/*
 * Click handler that always shows a confirm dialog first. Confirming runs GroupRefreshAction,
 * which calls the view model's quitGroup.
 */
package app.chat2

import android.view.View
import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity
import com.prirerex.lite.vibe.app.R
import app.dispatch3.createAlertDialog

class GroupQuitClickHandler(private val activity: GroupChatSettingActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        createAlertDialog(
            activity,
            title = activity.getString(R.string.qp2),
            message = activity.getString(R.string.qcu),
            onConfirm = GroupRefreshAction(activity)
        )
    }
}
