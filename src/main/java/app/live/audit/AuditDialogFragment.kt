/*
 * Shows a non-cancelable dialog whose Compose content is AuditScreen. Confirming runs
 * AuditPushConsumer, which opens one pending audit entry and then dismisses this dialog. The entry
 * is stamped with the time this dialog's view was created.
 */
package app.live.audit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.core4.Logger
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder as StringDecoder2
import app.ui14.BaseDialogFragment

class AuditDialogFragment : BaseDialogFragment() {
    override fun initViews() {
        Logger.ErrorLogger.d(StringDecoder2.decode("SioldNonfetuipimaydutiArDAg"), StringDecoder2.decode("shwo"))
        AnalyticsTracker.RequestSender.sendStatusThirtyNine(StringDecoder2.decode("shwo"))
        // Back press is disabled here and outside touches are disabled below, so the shown way to
        // close the dialog is the dismiss call in AuditPushConsumer.
        setCancelable(false)
    }

    override fun isCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // -2 is WRAP_CONTENT for both width and height.
        view.layoutParams = ViewGroup.LayoutParams(-2, -2)
        // Captured once per view creation, so recompositions keep passing the same timestamp.
        val time = System.currentTimeMillis()
        view.setContent {
            AuditDialogContent(view, time, this)
        }
        return view
    }

    @Composable
    private fun AuditDialogContent(view: ComposeView, time: Long, dialog: AuditDialogFragment) {
        // Keyed on all three arguments, so recomposition reuses one consumer instead of building a
        // new one on each pass.
        val onMachine = remember(view, time, dialog) {
            AuditPushConsumer(view, time, dialog)
        }
        AuditScreen(onMachine)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
