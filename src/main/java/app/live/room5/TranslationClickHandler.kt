/*
 * Click handler that moves the owner's slidePanel, if there is one, to a fixed translationX, then
 * opens SearchResultsDialogFragment from the host activity and records an analytics event.
 */
package app.live.room5

import android.view.View
import app.live.ui.SearchResultsDialogFragment
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder as StringDecoder2

class TranslationClickHandler(private val owner: LiveRoomChatFragment, private val translationX: Float) :
    (View?) -> Unit {
    override fun invoke(p1: View?) {
        owner.slidePanel?.translationX = translationX
        SearchResultsDialogFragment.Launcher.show(owner.hostActivity, StringDecoder2.decode("bnearn"))
        AnalyticsTracker.RequestSender.sendQuadWithOptionsTwo(StringDecoder2.decode("e_rcccneitnlak"))
    }
}
