package app.call

import app.call.preview.PreviewActivity
import app.call4.placeCall
import app.settings4.CallScene
import app.settings4.CallType
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * Places a video call to the user the preview screen shows (PreviewCallClickListener's call
 * button); nothing happens before that user's info has loaded. placeCall takes no page tag, ping
 * flag, animation url, room entry source or rebate flag, so [source], [isPing], [svgaUrl],
 * [enterRoomSource] and [callRebateAlert] are not passed on.
 */
fun PreviewActivity.callAnchorWithTier(
    source: String,
    scene: EventScene,
    isPing: Boolean,
    svgaUrl: String?,
    enterRoomSource: String?,
    callRebateAlert: Boolean,
) {
    val uid = viewModel.userInfoLiveData.value?.uid ?: return
    placeCall(this, uid, CallType.VIDEO, scene, CallScene.Normal, null, 0L, null, false, null, null, 0, null, null, 0)
}
