/*
 * Confirm-button handler for RichConfirmDialog: starts a MelraRaRequest with the token in the view
 * model's scope, then logs a confirm event with type, token and name.
 */
package app.talvovo

import android.view.View
import androidx.lifecycle.viewModelScope
import app.banner3.MelraRaRequest
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder
import kotlinx.coroutines.launch

/**
 * Confirm does not dismiss here; the dialog closes when melraRaData emits.
 */
class ConfirmClickHandler(private val dialog: RichConfirmDialog) : (View) -> Unit
{
    override fun invoke(view: View) {
        val model = dialog.viewModel
        val token = dialog.tokenArg
        // viewModel is set in setupListeners; while it is null, only the event is logged.
        if (model != null) {
            model.viewModelScope.launch(block = MelraRaRequest(token ?: StringDecoder.decode(""), model, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
        AnalyticsTracker.sendQuadTwelve(StringDecoder.decode("confirm"), dialog.typeArg.toString(), dialog.tokenArg.toString(), dialog.nameArg)
    }
}
