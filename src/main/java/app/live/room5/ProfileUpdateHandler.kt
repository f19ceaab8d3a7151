/*
 * Error callback: when the ErrorInfo tag is "4003", it puts the loaded partyInfo announcement back
 * into the view model; any other tag does nothing.
 */
package app.live.room5

import StringDecoder.StringDecoder
import app.error.ErrorInfo

class ProfileUpdateHandler(private val fragment: PartyRoomFragment) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if ((p1 as ErrorInfo).tag == "4003")
            fragment.partyInfo?.let {
                fragment.viewModel.updateAnnouncement(it.announcement ?: StringDecoder.decode(""))
            }
    }
}
