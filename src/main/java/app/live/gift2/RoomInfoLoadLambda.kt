/*
 * Runs a search through the panel's utilViewModel with the query, the room name and the current
 * room id. It observes the returned successEvents with RoomInfoCallbackLambda, so each success
 * reloads the util list and count.
 */
package app.live.gift2

import android.widget.TextView
import app.adapter.StringSplitter as UtilAdapter
import StringDecoder.StringDecoder as AppKit

class RoomInfoLoadLambda(
    private val panel: LiveUtilPanel,
    private val query: String,
    private val utilAdapter: UtilAdapter,
    private val countView: TextView,
) :
    (() -> Unit) {
    override fun invoke() {

        // When roomInfo has no value, the decoded default string is sent in place of a room id.
        panel.utilViewModel.search(
            query
            , panel.roomViewModel.getRoomName()
            , panel.roomViewModel.roomInfo.getValue()?.roomId ?: AppKit.decode("")
        ).successEvents.observe(
            null, RoomInfoCallbackLambda(
                panel,
                utilAdapter,
                countView
            )
        )
    }
}
