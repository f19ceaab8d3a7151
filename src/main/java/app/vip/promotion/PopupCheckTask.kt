/*
 * Checks, only for users in the A/B test group, whether an app-icon change notice should be shown.
 * run wraps a popup query in a buffered flow, starts it in the follow view model's scope, and
 * observes its successes on the fragment's lifecycle owner. PopupResultHandler then marks a
 * pending follow and shows the notice dialog when the schedule has popup data. It also stores a
 * time in seconds.
 */
package app.vip.promotion

import StringDecoder.StringDecoder
import androidx.lifecycle.viewModelScope
import config.AbTestGroupHolder
import app.popup.PopupType
import app.proto.PopupSchedule
import app.ui12.KvStore
import app.upload4.QueryCoroutine
import app.upload4.StatusFlowBuilder
import app.media5.AppUtils
import app.vip.promotion.AppIconNoticeDialog as FunGamePlayType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.flow

class PopupCheckTask(private val owner: AfterCallFollowFragment) {
    suspend fun run() {
        if (AbTestGroupHolder.abTestGroup.isTestGroup()) {
            // followViewModel must already be set, because the !! throws when it is null.
            val followViewModel = owner.followViewModel!!
            val popupType = PopupType.POPUP_TYPE_CHANGE_APP_ICON_NOTICE
            val mapped = AppUtils.wrapFlowWithBuffer(flow(StatusFlowBuilder(QueryCoroutine(popupType, null), null) as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit))
            mapped.loadOn(followViewModel.viewModelScope, CoroutineStart.DEFAULT)
            val resultHandler = PopupResultHandler(owner)
            mapped.observeSuccess(owner.lifecycleOwner, resultHandler)
        }
    }

    class PopupResultHandler(private val owner: AfterCallFollowFragment) : (PopupSchedule?) -> Unit {
        override fun invoke(item: PopupSchedule?) {
            if (item != null) {
                val popupData = item.popupData
                if (popupData != null) {
                    owner.hasPendingFollow = true
                    val host = owner.activity
                    val fm = host!!.supportFragmentManager
                    val tag = StringDecoder.decode("CoDntgNooaecglahIciein")
                    // Showing is skipped once state is saved, since show would throw then. It is
                    // also skipped when a fragment with this tag already exists, which prevents
                    // duplicates.
                    if (!fm.isStateSaved && fm.findFragmentByTag(tag) == null) {
                        FunGamePlayType().show(fm, tag)
                    }
                }
                // This runs for any non-null schedule, even one without popup data. For example,
                // at 1,000,000 seconds with an interval of 3600, it stores 1,003,600.
                KvStore.putValue(
                    (System.currentTimeMillis() / 1000) + item.interval,
                    StringDecoder.decode("kgnixyic_e_eec_oenghitotc_t_l_enoamidan")
                )
            }
        }
    }
}
