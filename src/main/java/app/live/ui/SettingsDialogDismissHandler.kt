/*
 * Lets a LiveRoomDialog serve as a function of AcDurationInfo, running host.submitIfPending() on
 * each call.
 */
package app.live.ui

import app.live.model2.AcDurationInfo

class SettingsDialogDismissHandler(
    private val host: LiveRoomDialog,
) : (AcDurationInfo) -> Unit {
    override fun invoke(p1: AcDurationInfo) {
        host.submitIfPending()
    }
}
