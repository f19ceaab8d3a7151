/*
 * Click callback that reports a success event with the room's type and mode, starts a coin sync,
 * shows a toast, sets the title and text visibility, and then asks RewardDialog to fetch rewards
 * again.
 */
package app.live.ui

import android.widget.TextView
import app.user3.CoinManager
import StringDecoder.StringDecoder as StringCodec
import app.core4.AppResources
import app.dispatch2.AppUtils
import app.core4.Logger as LogUtils
import app.message2.AnalyticsTracker.RequestSender as DialogViewHelper
import app.util.setVisibleOrGone
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

/**
 * 更新文本显示并重新请求奖励数据
 */

class RewardTextUpdater(
    private val host: RewardDialog,
    private val titleText: TextView,
    private val bodyText: TextView,
    private val hintText: TextView,
    private val footerText: TextView
) : (Any?) -> Unit {

    override operator fun invoke(v: Any?) {
        // Without room params, roomType falls back to -1 and modeType to RoomModeType.MODE_NONE,
        // and both are sent as strings.
        DialogViewHelper.sendSextupleWithOptions(StringCodec.decode("gradterew_"), StringCodec.decode(""), null, (host.getRoomParams()?.roomType ?: -1).toString(), StringCodec.decode("success"), (host.getRoomParams()?.modeType ?: RoomModeType.MODE_NONE).toString())
        LogUtils.d("aVk", StringCodec.decode("radiwceerGc Reauevsme"))
        CoinManager.CoinSyncStarter.startCoinSync()
        AppUtils.showToast(AppResources.getString(R.string.qd5))
        titleText.text = AppResources.getString(R.string.q8p)
        // Of the three lower texts only the body stays visible.
        bodyText.setVisibleOrGone(true)
        hintText.setVisibleOrGone(false)
        footerText.setVisibleOrGone(false)
        // Runs last; the new reward data is broadcast by RewardDialog.requestRewards as ValueBox
        // 4161 rather than returned here.
        RewardDialog.requestRewards(host)

    }
}
