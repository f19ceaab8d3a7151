package app.live.rpc

import app.core3.Result2
import app.model5.StateBundle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The live sidebar request ([LiveRpcService.requestSidebar]) in suspend form for Kotlin callers
 * (LiveSidebarDialog): hands its continuation to the service, which resumes with the sidebar's
 * state (Success of a [StateBundle], or the logged failure).
 */
suspend fun LiveRpcService.fetchTask(useType: Int, liveId: String?): Result2<StateBundle> =
    suspendCoroutineUninterceptedOrReturn<Result2<StateBundle>> { requestSidebar(useType, liveId, it) }
