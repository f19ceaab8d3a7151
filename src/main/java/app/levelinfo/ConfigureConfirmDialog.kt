/*
 * Fills a PopupConfig with four string resources and wires its confirm and cancel slots to click
 * handlers that share one dialog reference. Those handlers read the reference only when a button
 * fires, so it can be filled after this config runs.
 */
package app.levelinfo

import android.app.Dialog
import app.dialog3.PopupConfig
import app.dispatch2.ActivityHost
import app.login2.UsedAccountDialogAction
import com.prirerex.lite.vibe.app.R
import kotlin.Function1
import kotlin.jvm.internal.Ref

class ConfigureConfirmDialog(private val context: ActivityHost,
                             private val dialogRef: Ref.ObjectRef<Dialog?>,
                             private val onFirstClick: (Dialog) -> Unit, private val onSecondClick: (Dialog) -> Unit) : Function1<PopupConfig, Unit> {
    override operator fun invoke(config: PopupConfig) {
        config.title = context.getString(R.string.low)
        config.subtitle = context.getString(R.string.los)
        config.message = context.getString(R.string.lov)

        config.buttonText = context.getString(R.string.loo)
        // Confirm goes to onFirstClick through OnLinkClick and cancel to onSecondClick through
        // OnDetailClick; each logs and sends a status report before calling back.
        config.onConfirm = OnLinkClick(onFirstClick, dialogRef)
        config.onCancel = OnDetailClick(onSecondClick, dialogRef)
    }
}
