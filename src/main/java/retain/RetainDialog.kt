package retain

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import app.core4.Dialogs
import app.live.ui.ConfirmCallbackClickListener
import app.ui14.RtlDialog
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import payment.ProductInfo

/**
 * The dialog the coin pay screen shows when the user backs out before paying: "continue" runs
 * [onRetry] (the order is created again), "leave" closes the pay screen.
 */
object RetainDialog {

    /**
     * Shows the dialog over [activity] and returns it. [params] is the product being bought (its
     * tracking info); the dialog's text does not depend on it.
     */
    @JvmStatic
    fun show(activity: Activity, params: ProductInfo, onRetry: () -> Unit): RtlDialog {
        val view = LayoutInflaterProvider.forContext(activity).inflate(R.layout.retain_dialog, null as ViewGroup?)
        val dialog = Dialogs.showCenterDialog(activity, view)
        val leave = view.findViewById<TextView>(R.id.tvCancel)
        val proceed = view.findViewById<TextView>(R.id.tvConfirm)
        view.findViewById<TextView>(R.id.hkw).setText(R.string.retain_pay_message)
        leave.setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
        proceed.setOnClickListener(ConfirmCallbackClickListener(proceed, dialog, onRetry))
        return dialog
    }
}
