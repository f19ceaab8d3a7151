/*
 * Sets up a PopupConfig whose subtitle embeds a count, with a confirm action that only dismisses
 * the dialog held in the shared reference; no button text or cancel action is set.
 */
package app.levelinfo

import android.app.Dialog
import android.content.Context
import app.dialog3.PopupConfig
import com.prirerex.lite.vibe.app.R
import kotlin.Function1
import kotlin.jvm.internal.Ref

class ConfigureCountDialog(private val context: Context, private val count: Int, private val dialogRef: Ref.ObjectRef<Dialog?>) : Function1<PopupConfig, Unit> {
    override operator fun invoke(config: PopupConfig) {
        config.title = context.getString(R.string.loz)
        // The count is turned into text first, so 12 reaches the format string as "12".
        config.subtitle = context.getString(R.string.loy, count.toString())
        config.message = context.getString(R.string.lo0)
        config.onConfirm = DismissDialogAction(dialogRef)
    }
}
