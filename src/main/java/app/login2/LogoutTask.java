/*
 * Completion callback that sets the user manager singleton's user info, then calls notifyLoggedIn
 * with the remember-me flag and token.
 */
package app.login2;

import user.UserManager;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import player.Completion;

/** Stores the signed-in user, then notifies the login listeners. */
public final class LogoutTask implements Completion {

    public final boolean $rememberMe;
    public final String $token;
    public final UserInfo $userInfo;
    public final LoginEventNotifier this$0;

    public LogoutTask(UserInfo userInfo, LoginEventNotifier loginEventNotifier, boolean rememberMe, String token) {
        this.$userInfo = userInfo;
        this.this$0 = loginEventNotifier;
        this.$rememberMe = rememberMe;
        this.$token = token;
    }

    @Override
    public final void onComplete() {
        // Stored first so that listeners notified next can read the new user from the singleton.
        UserManager.SingletonHolder.instance.setUserInfo(this.$userInfo);
        LoginEventNotifier.notifyLoggedIn(this.this$0, this.$rememberMe, this.$token);
    }
}
