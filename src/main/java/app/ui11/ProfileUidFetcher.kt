/*
 * Loads union data through the settings screen's view model, in that view model's scope, but only
 * when a current user with a uid exists.
 */
package app.ui11

import app.account.settings.AccountSettingsFragment
import app.user3.UserManager
import app.util8.AppUtils
import kotlinx.coroutines.launch

class ProfileUidFetcher(private val owner: AccountSettingsFragment) : () -> Unit {
    override fun invoke() {
        UserManager.getCurrentUser()?.uid?.let { uid ->
            val viewModel = owner.viewModel
            AppUtils.getViewModelScope(viewModel).launch {
                viewModel.loadUnion()
            }
        }
    }
}
