package app.live.rpc

import app.core3.Result2
import app.model5.StateBundle

/**
 * The live sidebar request ([LiveRpcService.requestSidebar]) under the name and result type
 * LiveSidebarDialog calls it by: the service resumes with the sidebar's state (Success of a
 * [StateBundle], or the logged failure); its Java form declares only Object.
 */
@Suppress("UNCHECKED_CAST")
suspend fun LiveRpcService.fetchTask(useType: Int, liveId: String?): Result2<StateBundle> =
    requestSidebar(useType, liveId) as Result2<StateBundle>
