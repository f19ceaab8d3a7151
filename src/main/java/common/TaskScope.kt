package common

import kotlinx.coroutines.CoroutineScope

/**
 * The scope a state-changing user action runs in (app.model6.UserService2 takes one for follow,
 * block, profile update and initialize); the work is cancelled with it.
 */
interface TaskScope : CoroutineScope
