package app.liveroom.mic

import io.agora.rtc2.IRtcEngineEventHandler

/**
 * The completion LiveMicPresenter hands loadMicSeats for a pick-me status change: the reload itself publishes the new
 * seat list (RoomMicListUpdater), so nothing is left to do — as the presenter's other reloads pass `{ _ -> }`.
 */
object MelraRaStatusCallback : (List<Any>) -> Unit {
    override fun invoke(loaded: List<Any>) {}
}

/**
 * The completion of the reload LiveMicPresenter starts when speakers with no seat were heard ([missing]): the reloaded
 * list is published by the reload itself; the presenter's volume report only detects unknown speakers, so the held
 * volumes need no further step.
 */
class MicSeatVolumeCallback(
    val missing: List<IRtcEngineEventHandler.AudioVolumeInfo>,
    val presenter: LiveMicPresenter,
) : (List<Any>) -> Unit {
    override fun invoke(loaded: List<Any>) {}
}

/**
 * The seat action sheet's cancel callback (BottomListDialog only calls it, it does not dismiss itself there): closes
 * the sheet and drops the presenter's reference to it.
 */
class ActionSheetItemListener(
    private val dialog: app.ui.dialog.BottomListDialog,
    private val presenter: LiveMicPresenter,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        presenter.actionSheetRef = null
    }
}
