/*
 * Click callback for a ranking row. It shows a toast, calls resetCanShare on the row's UserCard
 * and asks the adapter to rebind that position. It then reports an analytics event built from the
 * tab, room mode, room id and the model's chat key. The clicked argument is ignored; every input
 * comes from the constructor fields.
 */
package app.live.room5

import app.analytics4.EventBuilder
import app.core4.ToastHelper
import app.live.model2.UserTabType as PrivateRoomCallInfo2
import app.live.model2.UserCard
import app.live.room5.UserListFragment as RankingModel
import log.api.Analytics
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

class RankingItemClickAction(
    private val controller: UserCard,
    private val itemAdapter: UserCardAdapter,
    private val position: Int,
    private val trackingSource: PrivateRoomCallInfo2,
    private val liveTab: Int,
    private val model: RankingModel,
    private val roomMode: RoomModeType,
    private val roomId: String,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        ToastHelper.show(R.string.qd5)
        controller.resetCanShare()
        // Rebinding just this position refreshes the row after the card changed. position must
        // still match the card's place in the adapter.
        itemAdapter.notifyItemChanged(position)
        val trackingValue = trackingSource.getTrackingValue()
        val type = liveTab.toString()
        // The tab number and room mode value are sent as text. The chat key is read from the
        // current value of chatListViewModel at click time.
        val event = EventBuilder(StringDecoder.decode("sooma_ehrr")).apply {
            set(StringDecoder.decode("et_netcnoavi"), StringDecoder.decode("ccikl"))
            set(StringDecoder.decode("lits"), trackingValue)
            set(StringDecoder.decode("roel"), roomId)
            set(StringDecoder.decode("reomytop_"), type)
            set(
                StringDecoder.decode("room_id"),
                (model.chatListViewModel.value).chatKey
            )
            set(StringDecoder.decode("meoeytdp_"), roomMode.value.toString())
        }
        Analytics.report(event, false, 3)
    }
}
