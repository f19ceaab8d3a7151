package events

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser

/**
 * Posted on the app event bus when a server call opens the call screen (VideoCallLauncher): the
 * caller, the call's extra info and the flag the launcher also puts into the screen's extras.
 * Nothing in the tree subscribes to it yet.
 */
class CallUserEvent(
    @JvmField val user: CallUser,
    @JvmField val extraInfo: CallExtraInfo,
    @JvmField val flag: Boolean,
)
