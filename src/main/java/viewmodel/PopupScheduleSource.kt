package viewmodel

import app.core3.Result2
import app.core3.Success
import app.popup.PopupType
import app.proto.PopupSchedule
import app.upload4.QueryCoroutine
import app.util8.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body for one popup type: asks the config service for the type's schedule (the tree's
 * [QueryCoroutine]) and emits it on success; a failure emits nothing and is logged, as
 * app.upload4.StatusFlowBuilder does. The second constructor argument is the unused completion
 * slot callers pass as null.
 */
class PopupScheduleSource(
    private val popupType: PopupType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<PopupSchedule?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PopupSchedule?>) {
        @Suppress("UNCHECKED_CAST")
        val query = QueryCoroutine(popupType, null) as suspend () -> Any?
        val result = query() as? Result2<*>
        if (result is Success<*>) {
            collector.emit(result.value as PopupSchedule?)
        }
        AppUtils.logErrorResult(result, null, null)
    }
}
