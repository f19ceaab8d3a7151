/*
 * Builds a PopupConfig for a level profile with three text fields, a button label, confirm and
 * cancel handlers sharing one dialog reference, and an anchor factory that makes a user card from
 * the given LevelDetail.
 */
package app.levelinfo

import android.app.Dialog
import app.dialog3.PopupConfig
import app.dispatch2.ActivityHost
import com.prirerex.lite.vibe.app.R
import kotlin.Function1
import kotlin.jvm.internal.Ref

class ConfigureLevelDialog(private val context: ActivityHost,
                           private val dialogRef: Ref.ObjectRef<Dialog?>,
                           private val onFirstClick: (Dialog) -> Unit, private val onSecondClick: (Dialog) -> Unit, private val levelInfo: LevelDetail) : Function1<PopupConfig, Unit> {
    override operator fun invoke(config: PopupConfig) {
        config.title = context.getString(R.string.q7f)
        config.subtitle = context.getString(R.string.q7a)
        config.message = context.getString(R.string.q76)

        // Confirm goes to onFirstClick and cancel to onSecondClick; both handlers send a
        // status-thirteen report with different labels.
        config.onConfirm = OnNegativeClick(onFirstClick, dialogRef)
        config.buttonText = context.getString(R.string.q7h)
        config.onCancel = OnPositiveClick(onSecondClick, dialogRef)
        // Only the factory is stored, so no view is inflated during this call.
        config.anchor = LevelItemViewCreator(context, levelInfo)
    }
}
