package app.chat.message

import app.chat.config.MessageListConfig
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The group chat list's user source: while [config] is enabled, each change of the signed-in
 * user's info ([userFlow]) refreshes that user's rows ([refresh] with the user's account), in
 * [scope] (none: nothing is followed).
 */
class SelfUserRefresher(
    scope: CoroutineScope?,
    val userFlow: StateFlow<UserInfo?>,
    private val refresh: (List<String>) -> Unit,
    val config: MessageListConfig,
) {
    init {
        if (config.enabled) {
            scope?.launch {
                userFlow.filterNotNull().collect { user ->
                    val uid = user.uid
                    if (uid != null) refresh(listOf(uid))
                }
            }
        }
    }
}
