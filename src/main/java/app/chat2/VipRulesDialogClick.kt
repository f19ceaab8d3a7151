/*
 * Opens a rules dialog when clicked. The click is recorded in analytics first. Then R.layout.mlx
 * is inflated and wrapped in a cancelable centered dialog, and its R.id.o1c view gets a
 * CancelClickAction built from that dialog. The dialog is shown only while the activity is still
 * alive.
 */
package app.chat2

import android.view.View
import app.analytics4.EventBuilder
import app.core4.Dialogs as DialogFactory
import app.ui12.ActivityHelper
import app.dialog.internal.ViewUtils
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.internal.dialog.CancelClickAction
import StringDecoder.StringDecoder
import log.api.Analytics

/**
 * Implementing Function1 lets an instance be passed wherever a (View) -> Unit click handler is
 * expected.
 */
class VipRulesDialogClick(private val activity: VipCardActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val action = StringDecoder.decode("shwo")
        val event = EventBuilder(StringDecoder.decode("mcean_ytluoldrhr_"))
        event.putParam(StringDecoder.decode("et_netcnoavi"), action)
        // The event is sent before any dialog work, so it is recorded even when the dialog is
        // never shown.
        Analytics.dispatchEvent(event, false, 3)
        // With a null root, the inflated layout gets no parent layout params.
        val createDialogContent = LayoutInflaterProvider.inflaterOf(activity).inflate(R.layout.mlx, null)
        val showCenterDialog = DialogFactory.showCenterDialog(
            activity, createDialogContent,
            cancelable = true
        )
        ViewUtils.setClickHandler(
            createDialogContent.findViewById<View>(R.id.o1c),
            CancelClickAction(showCenterDialog)
        )
        // The dialog is built first. If the activity is no longer alive, it is simply never shown.
        if (ActivityHelper.isAlive(activity)) {
            showCenterDialog.show()
        }
    }
}
