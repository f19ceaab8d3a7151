/*
 * Click handler that, when the fragment's context passes ActivityHelper's check, inflates a dialog
 * layout and fills its message with the user's withdraw limit. The dialog is built through
 * createCenterDialog and shown. Only the confirm view gets a listener, and that listener dismisses
 * the dialog. The other views found in the layout get no listeners.
 */
package app.me

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core4.DialogFactory
import app.ui12.ActivityHelper
import app.util7.UiHelper
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DismissDialogClickListener

class WithdrawDialogShower(val fragment: MeFragment) : (View?) -> Unit {
    override fun invoke(it: View?) {
        if (!ActivityHelper.isContextInvalid(fragment.context)) {
            val context = fragment.requireContext()
            val userInfo = fragment.userInfo
            // A null userInfo or withdrawLimit falls back to 0, so the message then shows "0".
            val withdrawLimit = userInfo?.withdrawLimit ?: 0

            val withdrawMsg = withdrawLimit.toString()
            val dialogView = LayoutInflaterProvider.from(context).inflate(R.layout.mah, null, false)

            val clRoot = dialogView.findViewById<ConstraintLayout>(R.id.djj)
            val tvTitle = dialogView.findViewById<TextView>(R.id.h98)
            val tvCancel = dialogView.findViewById<TextView>(R.id.dt0)
            val tvMessage = dialogView.findViewById<TextView>(R.id.h9_)
            val tvConfirm = dialogView.findViewById<TextView>(R.id.h94)

            val dialog = DialogFactory.createCenterDialog(context, dialogView)

            // The same limit text fills both format arguments; a limit of 50 passes "50" twice.
            tvMessage.text = UiHelper.getFormattedString(R.string.q65, withdrawMsg, withdrawMsg)
            tvConfirm.setOnClickListener(DismissDialogClickListener(tvConfirm, dialog))
            dialog.show()
        }
    }
}
