package privateroom.ui

import android.view.View
import events.EventBusHelper
import topic.OpenTopicPanelEvent

/**
 * Posting visible=false hides the topic panel in every subscribed PrivateRoomTopicFragment.
 */
object CloseTopicPanelAction : (View?) -> Unit {

    override fun invoke(it: View?) {
        EventBusHelper.post(OpenTopicPanelEvent(false))
    }
}
