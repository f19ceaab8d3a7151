/*
 * Callback that shows a daily coin config's count in compact form on the fragment's status text.
 * When a fans-rank store exists, it also stores the config as JSON there. Null input does nothing.
 */
package app.live.room3

import app.live.model2.DailyCoinConfig
import app.format.formatCompactCount
import app.json2.JsonHelper
import StringDecoder.StringDecoder

class RoomInfoUpdater(val liveRoomFragment: LiveRoomFragment) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val config = arg as DailyCoinConfig?
        if (config != null) {
            val coinsText = config.displayDailyCoins.formatCompactCount()
            val fragment = liveRoomFragment
            fragment.statusText.text = coinsText
            val store = fragment.fansRankStore
            if (store != null) {
                val json = JsonHelper.toJson2(config)
                store.lazyMap.value.put(StringDecoder.decode("fksf_arnnnai_o"), json)
            }
        }
    }

}
