package app.chatroom2

import com.prirerex.lib.game.model.bridge.CallNativeModel

/**
 * The native side of the game page's callNative bridge command: runs the command for a game
 * model and answers exactly once through the callback with a code and the returned data.
 */
interface CallNativeCaller {
    fun call(command: String, model: CallNativeModel, callback: (Int, Map<*, *>?) -> Unit)
}
