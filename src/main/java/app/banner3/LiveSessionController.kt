package app.banner3

import androidx.lifecycle.viewModelScope
import app.base2.RefreshViewModel
import app.call5.LogHelper
import app.callbacks2.BooleanHolder
import app.callbacks2.StringHolder
import app.compat.LongAppenders
import app.core4.Logger
import app.net.ApiClient
import app.net.RequestParams
import app.lifecycle6.FlowViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * Controller for live session management.
 */
class LiveSessionController : RefreshViewModel() {
    var status: Int = 0
    var refreshJob: Job? = null
    val sessionLog: StringHolder = StringHolder(null)
    val roomState: BooleanHolder = BooleanHolder(null)


    /**
     * A refresh here only stops the running job and starts no new request.
     */
    override fun onRefresh() {
        cancelRefresh()
    }

    fun logSessionEvent(eventCode: Int) {
        sessionLog.set(LongAppenders.appendAndBuild("s)", StringBuilder("(").append(eventCode)))
        LogHelper.debugAppended("uuiientCm=D nrteTtptSmawodeo", StringBuilder(), eventCode, Logger, StringDecoder.StringDecoder.decode("PteRidaMMohKinmocVlegow"))
    }

    fun cancelRefresh() {
        // Only a job still running is cancelled and cleared; a finished or cancelled job stays
        // stored.
        if (refreshJob != null && !refreshJob!!.isCancelled && !refreshJob!!.isCompleted) {
            refreshJob?.cancel()
            refreshJob = null
            Logger.debug(StringDecoder.StringDecoder.decode("PteRidaMMohKinmocVlegow"), StringDecoder.StringDecoder.decode("cuoobtcnDClnwnaoeJ"))
        }
    }

    fun startRefresh(): FlowViewModel<Unit> {
        val flow = FlowUtils.AppUtils.wrapFlowWithBuffer(
            ApiClient.service().refreshLive(RequestParams.create())
        )
        // A successful refresh response cancels any pending refresh job.
        flow.resultHandler.observeSuccess(null) {
            cancelRefresh()
        }
        // Loading runs in viewModelScope, which is cancelled when this controller is cleared.
        flow.loadOn(viewModelScope, CoroutineStart.DEFAULT)
        return flow
    }
}
