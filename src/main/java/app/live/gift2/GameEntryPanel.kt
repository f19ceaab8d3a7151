/*
 * Shows a live-room entry badge only when a game-list query returns items and the room's live mode
 * has no ticket with a label, and opens a games dialog when the badge is tapped. bindView must run
 * before observeRoomInfo, because observeRoomInfo force-unwraps viewModel and writes to badgeView,
 * both of which bindView assigns. The query result is kept in hasItems so the mode observer can
 * restore visibility without querying again.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.gson.ServiceFactory
import app.banner3.RankViewModel
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.ui.LiveGamesDialogFragment
import app.message2.AnalyticsTracker
import request.RequestWrapper as RequestFactory
import app.util.setVisibleOrGone
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

class GameEntryPanel(view : View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {
    var badgeView : ImageView? = null
    var viewModel: RankViewModel? = null
    /**
     * Written by the list observer and read by the mode observer; it stays false until the first
     * result arrives.
     */
    var hasItems: Boolean = false

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
    }

    override fun observeRoomInfo() {
        val gameType = StringDecoder.decode("gaem")
        val roomName = roomViewModel!!.getRoomName()
        val rankViewModel = viewModel!!
        val request = RequestFactory.wrap(
            ServiceFactory.create(LiveApiService::class.java, true, true).queryGameList(gameType, roomName, null)
        )
        // The request runs in the RankViewModel scope, so it can outlive this view's
        // lifecycleOwner.
        request.launch(rankViewModel.viewModelScope, CoroutineStart.DEFAULT)

        request.observe(lifecycleOwner) { data ->
            hasItems = data?.gameList.isNullOrEmpty().not()
            val mode = roomViewModel!!.modeLive.value
            // Items present plus a mode with both ticket and label gives gone; a null mode shows
            // the badge whenever hasItems is true.
            badgeView?.setVisibleOrGone(hasItems && !(mode != null && mode.ticket != null && mode.label != null))
            if (!data?.gameList.isNullOrEmpty()){
                AnalyticsTracker.sendPairSeven(StringDecoder.decode("shwo"), roomViewModel!!.rankCount.getValue().toString())
            }
        }

        roomViewModel!!.modeLive.observe(lifecycleOwner) {
            // A null mode is ignored, so the visibility set by the list result stays as it is.
            if (it != null) {
                if (it.ticket != null && it.label != null) {
                    badgeView?.setVisibleOrGone(false)
                }else{
                    badgeView?.setVisibleOrGone(hasItems)
                }
            }
        }
    }

    override fun bindView(view: View) {
        viewModel = ViewModelProvider(host!!)[RankViewModel::class.java]
        badgeView = view.findViewById(R.id.o79)
        badgeView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
               val view = v as ImageView
               // The badge ignores taps for 600 ms so rapid taps cannot open several dialogs.
               view.isClickable = false
                AnalyticsTracker.sendPairSeven(StringDecoder.decode("ccikl"), roomViewModel!!.rankCount.getValue().toString())
               // If rankCount is null, -1 is passed.
               LiveGamesDialogFragment.Launcher.show(
                   host?.supportFragmentManager!!,  roomViewModel!!.rankCount.getValue() ?: -1,  StringDecoder.decode("fermilov_")
               )
               view.postDelayed({
                    view.isClickable = true
               }, 600)
           }
       })
    }

}
