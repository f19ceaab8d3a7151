package app.call.message

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The session task AppSession.launchTask starts under a reason's name (the account switch, the
 * settings row, a login or call exit …): the logout, [LogoutTask.run] with that name as its reason
 * and [callback] as the result its completion is posted with (null: the restart reads no count).
 * [completion] is unused (the task is started with null).
 */
class AuditScene(
    private val taskName: String,
    private val callback: UpdateResult?,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = LogoutTask.run(taskName, callback)
}
