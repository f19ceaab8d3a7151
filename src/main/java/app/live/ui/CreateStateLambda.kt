/*
 * Supplies a GiftViewModel factory built from the service returned by getService() and the given
 * view model's sourceName, for use as a deferred factory provider.
 */
package app.live.ui

import androidx.lifecycle.ViewModelProvider
import app.service.getService

class CreateStateLambda(
    private val viewModel: GiftViewModel
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return GiftViewModel.GiftViewModelFactory(getService(), viewModel.sourceName)
    }
}
