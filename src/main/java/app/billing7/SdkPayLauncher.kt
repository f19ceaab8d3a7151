package app.billing7

import app.dispatch2.ActivityHost
import app.lifecycle.PayRouter
import app.lifecycle.PayStarter
import app.pay3.PayResultCallback
import com.base.paysdk.pay.model.PayOrder
import payment.cache.PaymentCache
import ui.dialog.ProgressDialog
import java.lang.ref.SoftReference

/**
 * The pay SDK's start for [PayManager]: asks the pay server for the order's pay configuration with
 * the SDK's progress dialog up; PayResultCallback then caches the config and hands the order to
 * PayRouter (channel 152), or reports the failure and shows its error — what happens here, where no
 * pay server answers, so the order stays unpaid.
 */
class SdkPayLauncher : PayLauncher {
    override fun pay(activity: ActivityHost, order: PayOrder) {
        val manager = app.pay3.PayManager(order, PayStarter(PayRouter.INSTANCE, SoftReference(activity), activity, order))
        val progressDialog = ProgressDialog(activity)
        if (progressDialog.canShow()) {
            progressDialog.dialog.show()
        }
        // Whether the request is signed with the token base key rather than the secret one the tree
        // does not say; the secret key is used.
        PaymentCache.PaymentRequestFactory.create(activity, order, false, PayResultCallback(manager, progressDialog, activity)).execute()
    }
}
