/*
 * A dialog action that, when invoked with a confirm dialog, launches CheckUsedAccountTask on the
 * session host's lifecycleScope using Dispatchers.Main.immediate. It passes the session, both
 * dialogs, the used-account response and the callback, so the task is cancelled when the host is
 * destroyed.
 */
package app.login2

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import com.prirerex.lite.vibe.app.lib_commons.model.CheckUsedAccountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UsedAccountDialogAction(
    private val session: LoginSession,
    private val dialog: Dialog,
    private val response: CheckUsedAccountResponse,
    private val callback: () -> Unit,
) : (Dialog) -> Unit {
    override fun invoke(confirmDialog: Dialog) {
        session.api.lifecycleScope
            .launch(Dispatchers.Main.immediate, block = CheckUsedAccountTask(session, dialog, confirmDialog, response, callback, null)
                as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
