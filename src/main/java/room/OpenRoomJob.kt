package room

import api.gson.ServiceFactory
import app.live.api.LiveApiService
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the room the setup screen submitted (the live start request) in the state model's scope:
 * the room the server returns goes to [RoomStateViewModel._room], a refusal or failure to
 * [RoomStateViewModel._error]; [RoomStateViewModel.submitting] is cleared either way.
 * The hour slot has no field in the start request and is not sent.
 */
class OpenRoomJob(
    private val topic: String,
    private val roomId: String,
    private val liveType: Int,
    private val gameId: String,
    private val cover: String,
    private val name: String,
    private val modeGameId: String,
    private val hour: Int,
    private val modeType: Int,
    private val ticketId: Int,
    private val seatPosition: Int,
    private val stateModel: RoomStateViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = ServiceFactory.getService(LiveApiService::class.java, true, true)
            val pkg = stateModel.getApplication<android.app.Application>().packageName
            // A party room is opened under the name typed for it, any other room under its topic.
            val title = if (name.isNotEmpty()) name else topic
            val response = api.runningStart(
                title, roomId, pkg, liveType, gameId, 0, cover, topic, modeGameId,
                seatPosition, 0, modeType, ticketId, modeType,
            )
            if (response != null && response.isSuccess && response.data != null) {
                stateModel._room.p3(response.data)
            } else {
                stateModel._error.p3(RoomError(response?.status ?: -1, response?.msg))
            }
        } catch (e: Exception) {
            stateModel._error.p3(RoomError(-1, e.message))
        } finally {
            stateModel.submitting = false
        }
    }
}
