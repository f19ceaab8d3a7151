package app.offline2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The offline project load GameWebHost launches for its game ([projectName] is the game id, null when the view has
 * none): asks the store to check that project for an update, unforced, at most once per 7200 s as ResourceCache's
 * on-demand load does, with no download callback. Without a name there is nothing to check. [completion] is the
 * caller's unused continuation slot.
 */
class LoadProjectAction(
    private val projectName: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = projectName ?: return
        OfflineResource.resourceStore.checkProjectUpdate(name, false, 7200L, null)
    }
}
