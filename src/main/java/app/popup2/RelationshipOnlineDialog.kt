package app.popup2

import androidx.activity.ComponentDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import app.state4.RelationshipType

/**
 * The dialog the web page opens (ComInfoJsImp.showRelationshipOnlineDialog) when a relationship
 * partner is online: the relationship's two-button row (RelationshipHeader) for the type the page
 * sends (RelationshipType's number); either button closes it. A type that matches no relationship
 * shows nothing. A ComponentDialog, so the Compose content finds its lifecycle owners.
 */
object RelationshipOnlineDialog {

    fun show(activity: FragmentActivity, type: String) {
        val relationship = RelationshipType.entries.firstOrNull { it.type == type.toIntOrNull() } ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = ComponentDialog(activity)
        val view = ComposeView(activity)
        view.setContent {
            RelationshipHeader(relationship, onAction = { dialog.dismiss() }, onConfirm = { dialog.dismiss() })
        }
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
