/*
 * Applies a loaded gift-rank result to the idol rank screen. It stores the type, swaps the rule
 * text and count visibility, and replaces the adapter's rows. It then reads a JSON extension
 * string to start a countdown and to set the loading flag that IdolRankPopupMenu reads.
 */
package app.prinolia

import androidx.lifecycle.coroutineScope
import app.core4.AppResources
import app.core4.Countdowns as CountdownFlows
import app.ui12.FeatureFlags
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity
import com.prirerex.lite.vibe.app.lib_commons.model.UserGiftRankInfo
import com.google.gson.JsonParser
import StringDecoder.StringDecoder

class IdolRankDataBinder(
    private val activity: UserTopIdolRankActivity,
    private val type: Int,
) : Function1<UserGiftRankInfo?, Unit> {
    override fun invoke(rankInfo: UserGiftRankInfo?) {
        // A null result, or a null first entry, leaves the screen untouched.
        if (rankInfo == null) return
        // Only the first data entry is used.
        val rankDataInfo = rankInfo.dataList[0]
        if (rankDataInfo == null) return
        activity.pageSize = type
        // Type 0 shows the qlr text and keeps countText visible. Any other type shows qlm and
        // makes countText invisible while it keeps its space.
        activity.rulesText!!.text = AppResources.getString5(if (type == 0) R.string.qlr else R.string.qlm)
        FeatureFlags.ViewAndNetUtil.setVisibleOrInvisible(activity.countText!!, type == 0)
        activity.rankList!!.removeAllViews()
        // 更新列表数据
        activity.getAdapter().data.clear()
        // Old rows are cleared before the new item list is set.
        activity.getAdapter().setNewData(null)
        activity.getAdapter().setNewData(rankDataInfo.itemList)
        // The subtitle is shown only when the new list is empty.
        FeatureFlags.ViewAndNetUtil.setVisibleOrGone(activity.subtitleText!!, rankDataInfo.itemList.size <= 0)
        val json = JsonParser.parseString(rankDataInfo.extendStr).asJsonObject
        // The countdown starts from an integer field of the extension JSON and runs in the
        // lifecycle scope. Each tick is formatted as a duration into countText, and the returned
        // job is kept in requestJob.
        activity.requestJob = CountdownFlows.collectTicks(
            json[StringDecoder.decode("cntoescnwou_d")].asInt, activity.lifecycle.coroutineScope,
            {
                activity.countText!!.text = FeatureFlags.ViewAndNetUtil.formatDuration(it)
            }
        )
        // A boolean field of the same JSON becomes the loading flag that decides the popup menu's
        // label and request.
        activity.loading = json[StringDecoder.decode("skhwaron_")].asBoolean
    }
}
