package privatecall

import app.core3.Failure
import app.core4.Logger
import app.entry.AudioServiceHolder
import app.upload4.PrivateRoomViewModel
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting
import kotlinx.coroutines.CoroutineScope

/**
 * The check before a private call with [uid] whose price the user has not confirmed yet: loads the
 * peer's private-room price setting and publishes it on the view model's priceSetting, where the
 * chat page shows the price dialog (confirming it starts the call). A failed load leaves the
 * setting unchanged and only logs. [completion] is unused (the task is started with null).
 */
class CheckCallTask(
    private val uid: String,
    private val viewModel: PrivateRoomViewModel,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = AudioServiceHolder.audioService
        val result = service.getRoomPriceSetting(uid)
        val setting: PrivateRoomPriceSetting? = result?.value
        if (setting != null) {
            viewModel.priceSetting.value = setting
        } else if (result is Failure<*>) {
            Logger.d(TAG, result.error.toString())
        }
    }

    companion object {
        private val TAG: String = CheckCallTask::class.java.simpleName
    }
}
