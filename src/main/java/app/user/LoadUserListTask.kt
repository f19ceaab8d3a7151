package app.user

import app.upload4.UserListViewModel2
import kotlinx.coroutines.CoroutineScope

/**
 * Loads one page of the photo wall: [pageSize] users of [tabType] at [page] through the view
 * model, which publishes them on the tab's list with [refresh] as the page's isRefreshing (true:
 * the page replaces the shown list, false: it is appended). [completion] is unused (the task is
 * started with null).
 */
class LoadUserListTask(
    private val viewModel: UserListViewModel2,
    private val page: Int,
    private val pageSize: Int,
    private val tabType: String,
    private val refresh: Boolean,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadUsers(page, pageSize, tabType, refresh)
    }
}
