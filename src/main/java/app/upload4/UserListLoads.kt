package app.upload4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Fetches the match info and publishes it into [UserListViewModel]'s live data ([LoadUserCoroutine]). */
suspend fun UserListViewModel.loadUser() = coroutineScope {
    (LoadUserCoroutine(this@loadUser, null) as suspend CoroutineScope.() -> Unit)(this)
}

/** Fetches the match users and publishes them into [UserListViewModel.users] ([LoadUsersCoroutine]). */
suspend fun UserListViewModel.loadUsers() = coroutineScope {
    (LoadUsersCoroutine(this@loadUsers, null) as suspend CoroutineScope.() -> Unit)(this)
}
