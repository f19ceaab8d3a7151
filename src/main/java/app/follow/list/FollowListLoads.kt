package app.follow.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Loads a page of the follow list into [FollowListViewModel.refreshState] (the first page when
 * [refresh]; the caller resets paging): the tree's FollowListLoader is this load's body, run here
 * in the caller's coroutine.
 */
@Suppress("UNCHECKED_CAST")
suspend fun FollowListViewModel.loadFollowPage(refresh: Boolean) {
    val load = FollowListLoader(this, refresh, null) as suspend CoroutineScope.() -> Unit
    coroutineScope { load() }
}
