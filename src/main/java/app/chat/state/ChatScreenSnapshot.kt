package app.chat.state

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType

data class ChatScreenSnapshot(
    val screenType: ChatScreenType,
    val state: ChatState,
) {
    /** The same as [state] (the group chat screen reads the state under this name). */
    val error: ChatState
        get() = state

    /**
     * Replaces the generated toString, and its literal parts go through StringDecoder.
     */
    override fun toString(): String =
        StringDecoder.decode("GthnutrraepcptTSy(ocaaheS=etCe") + screenType +
                StringDecoder.decode(",nurgoI=op f") + state + ")"
}
