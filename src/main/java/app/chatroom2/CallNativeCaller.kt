package app.chatroom2

import app.bridge.CallNativeCallback
import com.prirerex.lib.game.model.bridge.CallNativeModel

/**
 * The native side of the game page's callNative bridge command: handles the action for a game
 * model and answers at most once through the callback with a code and the returned data.
 */
interface CallNativeCaller {
    fun handle(action: String, model: CallNativeModel, callback: CallNativeCallback)
}
