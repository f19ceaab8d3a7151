package app.photowall

import kotlinx.coroutines.CoroutineScope

/**
 * Started on the list's view-model scope right after each LoadUserListTask of the photo wall. The load's results
 * and errors already reach the wall through its observers (allList/newList/topUpList/statusInfo, which also stop
 * the spinner) and the wall's load keeps no loading state, so the tree gives this watcher nothing to watch: it ends
 * at once. [completion] is unused (started with null).
 */
class ListLoadWatcher(
    private val fragment: PhotoWallFragment,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
