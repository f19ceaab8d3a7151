/*
 * Click callback that ignores its view and posts OpenTopicPanelEvent(false), which
 * PrivateRoomTopicFragment receives to set its topic panel's visibility.
 */
package privateroom.ui

import android.view.View
import app.event2.AppEventBus as EventBusHelper
import topic.OpenTopicPanelEvent

object CloseTopicPanelAction : (View?) -> Unit {

    override fun invoke(it: View?) {
        EventBusHelper.post(OpenTopicPanelEvent(false))
    }
}
