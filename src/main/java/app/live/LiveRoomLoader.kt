package app.live

import api.gson.ServiceFactory
import app.live.api.LiveApiService
import app.net.ApiRequests
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import kotlinx.coroutines.CoroutineStart

/**
 * Reloads a live room's mic seats (the live/mic_list request) for the room's RTC presenter, which
 * hands the seats to its callback: on joining the channel, and when someone off the mic is heard.
 */
object LiveRoomLoader {

    /**
     * Loads the mic seats of [liveId] and passes them to [onLoaded] (nothing on failure). [onJoin]
     * is the callers' flag (true from joinChannel, false from the volume check); nothing in the tree
     * says what else it changes, so the load is the same for both.
     */
    @JvmStatic
    fun loadRoom(liveId: String, onJoin: Boolean, onLoaded: (List<LiveMicUserInfo>?) -> Unit) {
        val request = ApiRequests.from(ServiceFactory.getService(LiveApiService::class.java, true, true).getMicList(liveId))
        request.launchIn(null, CoroutineStart.DEFAULT)
        request.observeResult(null) { info -> onLoaded(info.micList) }
    }
}
