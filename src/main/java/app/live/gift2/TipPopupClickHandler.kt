/*
 * On click, shows a centred tip dialog in the panel's activity. It fills in the title, shows the
 * message only when it is not blank, and wires the close icon to a debounced dismiss.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Dialogs as DialogFactory
import dialogs.DialogViews as DialogViewHelper
import app.dialog.internal.ViewUtils
import app.live.ui.DialogDismissListener2
import app.text.StringUtils
import app.ui12.ActivityHelper
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R

class TipPopupClickHandler(private val owner: LiveUtilPanel) : (View) -> Unit {
    override fun invoke(p1: View) {
        val activity = owner.activity
        // Both strings are read before the activity check, so they are loaded even when no dialog
        // is shown.
        val title = AppResources.getString(R.string.tip_popup_title)
        val message = AppResources.getString(R.string.tip_popup_message)
        // Nothing happens when the panel has no activity or that activity is finishing.
        if (activity != null && !ActivityHelper.isActivityFinished(activity)) {
            val view = LayoutInflaterProvider.inflaterFor(activity).inflate(R.layout.dialog_tip_popup, null)
            val dialog = DialogFactory.showCenterDialog(activity, view)
            val closeBtn = DialogViewHelper.bindImage(dialog, true, true, view, R.id.iv_tip_popup_close) as ImageView
            val titleView = view.findViewById<TextView>(R.id.tv_tip_popup_title)
            val messageView = view.findViewById<TextView>(R.id.tv_tip_popup_message)
            titleView.text = title
            // A blank message hides its view, so an empty tip shows only the title.
            if (StringUtils.isBlank((message))) {
                ViewUtils.hide(messageView)
            } else {
                messageView.text = message
                ViewUtils.show(messageView)
            }
            ClickUtils.setDebouncedClick(closeBtn, DialogDismissListener2(dialog))
            // A second finishing check right before show keeps the dialog off an activity that
            // finished while the dialog was being built.
            if (!ActivityHelper.isActivityFinished(activity)) dialog.show()
        }
    }
}
