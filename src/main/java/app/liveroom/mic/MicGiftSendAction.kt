/*
 * Starts a gift-sending job for a mic seat through the presenter's gift bag manager. The gift
 * comes from the constructor, or from the incoming mic state when none was given. A new job starts
 * only when the target mic differs from the running one or no job is active. Any previous job is
 * cancelled first, so at most one job is held in sendJob.
 */
package app.liveroom.mic

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.data.MicGift
import app.live.gift2.GiftMicSendJob
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import app.live.model2.LiveMicState
import app.proto.VideoChatMicRenewalStatus

/**
 * 麦位送礼动作
 *
 * 未指定礼物时使用麦位状态中的礼物；取消上一次发送任务后启动新的发送任务
 */
class MicGiftSendAction(
    val gift: MicGift?,
    val presenter: LiveMicPresenter,
    val micUser: LiveMicUserInfo,
    val renewal: VideoChatMicRenewalStatus?
) : (LiveMicState?) -> Unit {

    /**
     * Nothing happens if no gift can be found or the presenter has no gift bag manager.
     */
    override fun invoke(state: LiveMicState?) {
        val selectedGift = gift ?: state?.gift
        if (selectedGift != null) {
            val controller = presenter.giftBagManager
            if (controller != null) {
                // A repeat tap is ignored while a job runs for the same mic. For example, with
                // micPosition 3 and an active job, tapping mic 3 does nothing, while tapping mic 5
                // cancels the job and restarts it.
                if (controller.micPosition != micUser.micId || controller.sendJob?.isActive != true) {
                    val request = controller.buildSendRequest(selectedGift, micUser.micId, StringDecoder.StringDecoder.decode("taeimkc_"))
                    // Auto-renewal is on only when a renewal status exists and its switch is true.
                    val autoRenew = renewal != null && renewal.switch
                    // 未提供续期间隔时默认 60 秒
                    val intervalSeconds = renewal?.videoChatMicRenewalDetail?.period ?: 60L
                    // The period in seconds becomes milliseconds for the job, so the 60-second
                    // default becomes 60000.
                    val timeout = intervalSeconds.toDuration(DurationUnit.SECONDS)
                    // The old job is cancelled before the new one is launched, so two jobs never
                    // send for the manager at once.
                    controller.sendJob?.cancel(null)
                    // Clearing the replay cache keeps new collectors of giftResultFlow from
                    // receiving results of the cancelled job.
                    controller.giftResultFlow.resetReplayCache()
                    // roomId is set before launching the job, with a decoded fallback when
                    // roomParams or liveId is null.
                    controller.roomId = controller.roomParams?.liveId ?: StringDecoder.StringDecoder.decode("")
                    // The job runs in the room view model's scope, so it is cancelled when that
                    // view model is cleared.
                    controller.sendJob = controller.roomViewModel.viewModelScope.launch(
                        block = GiftMicSendJob(controller, selectedGift, request, autoRenew, micUser, timeout.inWholeMilliseconds, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }
}
