/*
 * Drives a live session's refresh and countdown. startRefresh sends a cancel-connect request and,
 * once it succeeds, drops the held refresh job through cancelRefresh, which onRefresh also calls.
 * runCountdown steps status down to zero through CountdownLoop, logging each value and setting
 * roomState at zero.
 */
package app.banner3

import androidx.lifecycle.viewModelScope
import app.base2.RefreshViewModel
import app.call5.LogHelper
import app.callbacks2.BooleanHolder
import app.callbacks2.StringHolder
import app.compat.LongAppenders
import app.core4.Logger
import api.FormBodyHolder
import api.gson.ServiceFactory
import app.live.api.LiveApiService
import app.media5.FlowUtils
import app.lifecycle6.FlowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * Controller for live session management.
 */
class LiveSessionController : RefreshViewModel() {
    /**
     * Counter that runCountdown counts down to zero.
     */
    var status: Int = 0
    /**
     * Job that cancelRefresh cancels and clears.
     */
    var refreshJob: Job? = null
    val sessionLog: StringHolder = StringHolder(null)
    @JvmField
    val roomState: BooleanHolder = BooleanHolder(null)


    override fun onRefresh() {
        cancelRefresh()
    }

    fun logSessionEvent(eventCode: Int) {
        // Records the event code after an opening parenthesis, with the text finished by
        // appendAndBuild.
        sessionLog.tc(LongAppenders.appendAndBuild("s)", StringBuilder("(").append(eventCode)))
        LogHelper.logInfo("uuiientCm=D nrteTtptSmawodeo", StringBuilder(), eventCode, Logger, StringDecoder.StringDecoder.decode("PteRidaMMohKinmocVlegow"))
    }

    fun cancelRefresh() {
        // Only a job that is still running is cancelled and set to null; a finished or cancelled
        // job stays held.
        if (refreshJob != null && !refreshJob!!.isCancelled && !refreshJob!!.isCompleted) {
            refreshJob?.cancel()
            refreshJob = null
            Logger.debug(StringDecoder.StringDecoder.decode("PteRidaMMohKinmocVlegow"), StringDecoder.StringDecoder.decode("cuoobtcnDClnwnaoeJ"))
        }
    }

    /**
     * Counts [status] down to 0, one step a second ([CountdownLoop]): each new value goes to
     * [logSessionEvent], and [roomState] turns true at 0.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun runCountdown() = coroutineScope {
        (CountdownLoop(this@LiveSessionController, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    fun startRefresh(): FlowViewModel<Unit> {
        // The request is wrapped in a buffered flow, so its success can be observed before it
        // starts.
        val flow = FlowUtils.AppUtils.wrapFlowWithBuffer(
            ServiceFactory.getService(LiveApiService::class.java, true, true).cancelConnect(FormBodyHolder.getEmptyFormBody())
        )
        flow.successEvents.observeSuccess(null) {
            cancelRefresh()
        }
        // Started in viewModelScope, so the request is cancelled when the view model is cleared.
        flow.loadOn(viewModelScope, CoroutineStart.DEFAULT)
        return flow
    }
}
