/*
 * Flips the live service's package config. It reads the current enabled flag, requests the
 * opposite state, and routes the result's success events to WearToggleAction and its error events
 * to BagWearLogger.
 */
package app.ui.listener

import androidx.lifecycle.viewModelScope
import app.media5.wrapFlowWithBuffer
import app.lifecycle6.ViewModelBase
import StringDecoder.StringDecoder
import app.ui.tabs.TabsFragment
import app.viewmodel.BagWearLogger
import app.viewmodel.WearToggleAction
import live.service.ServiceHub

/** Popup callback that sends the opposite of the current switch state to the live service. */
internal class AfterCallAction(
    private val viewModel: TabsFragment,
) : Function0<Unit> {
    override fun invoke() {
        val vm = viewModel.tiktokViewModel.value
        val enabled = vm.enabled
        // When enabled is true the decoded off action is sent; when it is false the on action is
        // sent.
        val action = if (enabled) StringDecoder.decode("off") else StringDecoder.decode("on")

        val result = ServiceHub.liveService().updatePackageConfig(action)
        result.wrapFlowWithBuffer().apply {
            successEvents.observe(null, WearToggleAction(vm))
            errorEvents.observe(null, BagWearLogger)
            // Observers are attached before loading starts, and the load runs in the view model's
            // viewModelScope, so it is cancelled when that view model is cleared.
            ViewModelBase.startLoad(this, vm.viewModelScope)
        }
    }
}
