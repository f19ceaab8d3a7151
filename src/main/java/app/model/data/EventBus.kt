/*
 * Bridges CallManager's relays onto the app scope: each key from relay is logged and re-emitted on
 * events, and statusRelay's enabled flag is copied into ready. Both observers are registered when
 * the object is first accessed.
 */
package app.model.data

import app.core4.Logger as LogModule
import app.events7.CallManager
import app.flow.AppScope
import app.elbeto.RewardInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object EventBus {

    /**
     * It has no replay or buffer, so a key emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<RewardInfo>()

    var current: RewardInfo? = null

    var ready = false

    init {
        CallManager.relay.observe(AppScope.appScope) { key, event ->
            LogModule.d("BoGtridnmmmneeaDeoGrnTdfaueevsliurEa", "reetvev nceei $key")
            AppScope.appScope.launch {
                events.emit(key)
            }
        }
        CallManager.statusRelay.observe(AppScope.appScope) { status, event ->
            LogModule.d("BoGtridnmmmneeaDeoGrnTdfaueevsliurEa",
                "rge ue_iBnlxr iwsurmeaeDbnedmeaecshtga_nco=g_o_lulehv${status.enabled}"
            )
            current
            ready = status.enabled
        }
    }

}
