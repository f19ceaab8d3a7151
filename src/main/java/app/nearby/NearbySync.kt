package app.nearby

import app.upload4.NearbyViewModel
import app.upload4.UserListSyncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Loads [page] of the nearby wall and posts it on [viewModel] (its users list, or its error message);
 * [refresh] marks the page as the one that replaces the wall's list.
 */
suspend fun syncUserList(page: Int, viewModel: NearbyViewModel, refresh: Boolean) = coroutineScope {
    (UserListSyncer(page, viewModel, refresh, null) as suspend CoroutineScope.() -> Unit)(this)
}
