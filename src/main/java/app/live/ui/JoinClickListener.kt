/*
 * Click handler for a reward dialog button that either dismisses the host's pending dialog or
 * sends a bonus request for the current live room. On the request path, success is wired to a text
 * updater and errors to the logger, and a dialog bound to that request is shown.
 */
package app.live.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import api.gson.ServiceFactory
import StringDecoder.StringDecoder
import app.live.api.LiveApiService
import app.dialog.internal.DialogPresenter
import app.media5.wrapFlowWithBuffer
import app.core4.AppResources
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineStart

class JoinClickListener(
    private val button: TextView,
    private val statusText: TextView,
    private val host: RewardDialog,
    private val hintText: TextView,
    private val labelText: TextView,
    private val valueText: TextView
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Blocks repeat taps; the delayed runnable below re-enables the button after either
        // branch.
        button.isClickable = false
        val buttonText = statusText.text
        // When the status text equals this string resource, the click only closes the dialog and
        // sends no request.
        val shouldDismiss = buttonText == AppResources.getString(R.string.q8p)

        if (shouldDismiss) {
            host.pendingDialog?.dismiss()
        } else {
            val handlers = host.viewModel
            val getData = host.getRoomParams()?.getLiveId() ?: StringDecoder.decode("")
            val request = ServiceFactory.getService(LiveApiService::class.java, true, true).receiveGameBonus(getData).wrapFlowWithBuffer()
            request.loadOn(handlers.viewModelScope, CoroutineStart.DEFAULT)
            request.successEvents.observe(host.activity, RewardTextUpdater(host, statusText, hintText, labelText, valueText))
            request.errorEvents.observe(host.activity, EventLogger(host))
            DialogPresenter.showDialog(request, host.requireContext(), null)
        }

        val constraints = Runnable {
            button.isClickable = true
        }

        // Re-enables the button after 600 ms, whether or not the request has finished.
        button.postDelayed(constraints, 600)
    }
}
