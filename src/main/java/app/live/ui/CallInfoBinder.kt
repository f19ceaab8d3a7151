package app.live.ui

import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.messaging2.ViewFlags
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The block bindCallInfo starts in the owner's lifecycle scope: binds the call info it is handed
 * into the call dialog's hint views. The rate hint shows [currency] (the caller's per-minute rate
 * text), both hints become visible, and [onReady] gets plain flags (nothing locked). What else the
 * hints could load is not in the tree; [dialog] and [callExtra] are kept as handed (the dialog
 * these views belong to, the call's extra info).
 */
class CallInfoBinder(
    private val currency: String,
    private val onReady: Function1<ViewFlags?, Unit>?,
    private val dialog: Dialog?,
    private val labelRateHint: TextView,
    private val callExtra: CallExtraInfo?,
    private val emojiHint: TextView,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        labelRateHint.text = currency
        labelRateHint.visibility = View.VISIBLE
        emojiHint.visibility = View.VISIBLE
        onReady?.invoke(ViewFlags())
    }
}
