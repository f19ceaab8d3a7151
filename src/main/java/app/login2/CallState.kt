package app.login2

import api.ApiResponse
import com.prirerex.lite.vibe.app.lib_commons.model.ThirdLoginModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import player.Completion
import user.UserManager as UserInfoHolder

/**
 * What a returning third-party user gets once the host service confirms the hand-off: the user is
 * stored, then the listener hears the bind result (the same steps thirdPartyLoginCoroutine runs at
 * once for everyone else; the Java counterpart for the phone route is LogoutTask).
 */
class CallState(
    private val userInfo: UserInfo,
    private val listener: LoginEventNotifier,
    private val channel: String,
    private val isFirstUpdate: Boolean,
    private val appid: String?,
    private val model: ApiResponse<ThirdLoginModel>,
) : Completion {
    override fun onComplete() {
        UserInfoHolder.instance.setUserInfo(userInfo)
        listener.notifyBindResult(channel, isFirstUpdate, appid, model.status)
    }
}
