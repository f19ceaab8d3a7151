package app.chat.list

import android.view.View
import androidx.lifecycle.viewModelScope
import app.upload4.CacheSyncCoroutine
import dialogs.DialogHelper

/**
 * Purpose: Handle the send click and submit the group name when valid.
 */
class SendMessageHandler(
    val fragment: CreateGroupFragment
) : (View) -> Unit {

    /**
     * Validate input and create the group when the name is not empty.
     */
    override fun invoke(view: View) {
        // Any earlier progress dialog is dismissed first, so repeated taps never leave a stale one
        // on screen.
        fragment.progress?.dismiss()
        fragment.progress = null
        val activity = fragment.activity
        if (activity != null) {
            val groupName = fragment._edt_group_name.text.toString().trim()
            // A blank or whitespace-only name is dropped after trimming: nothing is launched and
            // no progress is shown.
            if (groupName.isNotEmpty()) {
                val vm = fragment.viewModel
                StringDecoder.CoroutineLauncher.launch(vm.viewModelScope, null, null, CacheSyncCoroutine(groupName, vm, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3)
                val progress = DialogHelper.createDialog(activity, false, 46)
                progress?.show()
                fragment.progress = progress
            }
        }
    }
}
