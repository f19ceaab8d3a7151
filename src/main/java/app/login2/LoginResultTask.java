/*
 * Completion callback that first stores the given user info in the user manager singleton. It then
 * calls notifyBindResult with the token, remember-me flag, account and the status read from the
 * stored API response, so listeners hear of the bind only after the user is set.
 */
package app.login2;

import api.ApiResponse;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import user.UserManager;
import player.Completion;

/** Stores the signed-in user, then reports the bind result with the response status. */
public final class LoginResultTask implements Completion {

    public final String $account;
    public final ApiResponse $result;
    public final boolean $rememberMe;
    public final String $token;
    public final UserInfo $userInfo;
    public final LoginEventNotifier this$0;

    public LoginResultTask(UserInfo userInfo, LoginEventNotifier loginEventNotifier, String token, boolean rememberMe, String account, ApiResponse apiResponse) {
        this.$userInfo = userInfo;
        this.this$0 = loginEventNotifier;
        this.$token = token;
        this.$rememberMe = rememberMe;
        this.$account = account;
        this.$result = apiResponse;
    }

    @Override
    public final void onComplete() {
        UserManager.SingletonHolder.instance.setUserInfo(this.$userInfo);
        // Only the status of the response is read; its body is not used here.
        int status = this.$result.getStatus();
        LoginEventNotifier.notifyBindResult(this.this$0, this.$token, this.$rememberMe, this.$account, status);
    }
}
