/*
 * Click handler for the music panel's main action. It does nothing while the panel is loading;
 * otherwise it switches to tab 0 and then takes one of three paths. With selected music and a
 * visible mask it logs an event and shows the list. With permission already granted it starts
 * polling. Otherwise it shows a permission dialog whose confirm button runs
 * PermissionRequestAction.
 */
package app.live.room3

import app.message2.AnalyticsTracker
import android.view.View
import android.widget.TextView
import com.prirerex.lib.images.InflaterProvider
import com.prirerex.lite.vibe.app.R
import app.live.ui.DialogActionAndDismiss
import app.live.ui.DialogDismissListener
import dialogs.DialogViews as DialogSetup
import permission.PermissionHelper as PermissionCheck
import params.RoomParamsFormatter
import StringDecoder.StringDecoder
import app.ui12.ActivityHelper as ActivityChecks
import app.ui12.ViewAndNetUtil
import app.core.DeviceInfo2 as AppInfo
import app.core4.ClickUtils
import app.core4.DialogFactory
import app.core4.AppResources as ResStrings

class PanelActionClick(private val panel: LiveMusicPanel) : (View) -> Unit {
    override fun invoke(view: View) {
        if (panel.isLoading) {
            return
        }
        panel.selectTab(0)
        // Without a dim mask, the click ends after selecting tab 0.
        val mask = panel.dimMask ?: return
        val maskHidden = !ViewAndNetUtil.isVisible(mask)
        val musicList = panel.selectedItems
        // maskHidden is the inverse of the mask's visibility, so this branch needs a non-empty
        // selection and a visible mask.
        if (musicList.isNotEmpty() && !maskHidden) {
            val event = StringDecoder.decode("cl_cikpdaulo")
            // The count covers all adapter items, not only the selected ones.
            val songCount = panel.adapter.items.size.toString()
            val roomParams = panel.roomParams
            // Room type falls back to -1 when there are no room params.
            val roomType = roomParams?.getRoomType() ?: -1
            AnalyticsTracker.trackPanelClick(
                event,
                songCount,
                roomType.toString(),
                panel.getRoleName(),
                roomParams?.let { RoomParamsFormatter.format(it) } ?: StringDecoder.decode("")
            )
            panel.refreshState()
            panel.showMusicList(musicList)
        } else if (PermissionCheck.hasPermission(panel.host, panel.configKey)) {
            panel.startPolling()
        } else {
            // Explain the missing permission and request it on confirm
            val activity = panel.host
            val onConfirm = PermissionRequestAction(panel)
            val contentView = InflaterProvider.from(activity).inflate(R.layout.dialog_music_permission, null)
            val dialog = DialogFactory.createDialog(activity, contentView)
            // setup returns the tvPermissionTip view, which is cast to TextView; any other view
            // type would throw ClassCastException.
            val messageView = DialogSetup.setup(dialog, true, true, contentView, R.id.tvPermissionTip) as TextView
            val cancelView = contentView.findViewById<TextView>(R.id.tvCancel)
            val confirmView = contentView.findViewById<TextView>(R.id.tvConfirm)
            // The tip text is formatted with the app's name.
            messageView.text = ResStrings.formatString(R.string.music_permission_tip, AppInfo.getAppName(activity))
            ClickUtils.setOnClick(cancelView, DialogDismissListener(dialog))
            ClickUtils.setOnClick(confirmView, DialogActionAndDismiss(dialog, onConfirm))
            // The dialog is skipped when the activity is finishing or destroyed, so no dialog is
            // attached to an activity that is going away.
            if (!ActivityChecks.isFinishingOrDestroyed(activity)) {
                dialog.show()
            }
        }
    }
}
