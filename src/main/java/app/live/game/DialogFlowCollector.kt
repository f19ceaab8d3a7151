/*
 * Collects the values that LiveGamePresenter receives from the EventBus events flow. For each
 * value it dismisses the dialog the presenter is tracking, then shows and tracks a coin info
 * dialog built from that value.
 */
package app.live.game

import app.dialogs.CoinInfoDialogs
import app.elbeto.RewardInfo
import app.live.DialogUtils
import app.model.data.EventBus
import kotlinx.coroutines.flow.FlowCollector

internal class DialogFlowCollector<T> (private val presenter: LiveGamePresenter) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        presenter.progressDialog?.dismiss()
        // A value that is not a RewardInfo throws ClassCastException here.
        val vipDialog = CoinInfoDialogs.createInfoDialog(presenter.host, (value as RewardInfo), null)
        presenter.progressDialog = vipDialog
        DialogUtils.showSafely(vipDialog, null)
        EventBus.current = null
    }
}
