/*
 * Closes or exits the game host when the observed ParamSource is Empty; any other value leaves it
 * open.
 */
package app.chatroom2

import app.viewmodel2.ParamSource

class LoginStateObserver(val owner: SocialGameActivity) : (ParamSource) -> Unit {
    override fun invoke(user: ParamSource) {
        if (user == ParamSource.Empty) {
            SocialGameActivity.closeOrExit(owner)
        } else {
            val logout = user is ParamSource.Params
        }
    }
}
