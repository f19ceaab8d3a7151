package app.chat.sayhi

import app.chat.state.ChatState
import app.user3.ImRepository
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of a chat session that this package's session lambdas read and write: the chat's
 * [userId] and [screenType] (MemberChangeHandler / LeaveTeamHandler open the direct chat with them),
 * the [imRepository] whose conversation flow MessageFlowCollector collects, and the [memberState]
 * FlowLogger publishes each member into (Loading until the first one). Nothing in the tree builds
 * one yet; written from those readers.
 */
class CallScene(
    val userId: String,
    val screenType: ChatScreenType,
    @JvmField val imRepository: ImRepository,
) {
    @JvmField
    val memberState = MutableStateFlow<ChatState>(ChatState.Loading)
}
