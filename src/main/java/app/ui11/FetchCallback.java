/*
 * Handles the login result for an account switch screen. It logs the call and stops on failure; on
 * success it binds itself to the screen's account manager when one exists, then launches
 * FetchCallbackJob on the app scope to sync the returned user info into the screen.
 */
package app.ui11;

import app.account.settings.AccountSwitchActivity;
import player.LoginListener;
import player.PlaybackController;
import app.core4.Logger;
import StringDecoder.AppEnv;
import runtime.CoroutineLauncher;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class FetchCallback extends LoginListener {
    public final AccountSwitchActivity owner;

    public FetchCallback(AccountSwitchActivity accountSwitchActivity) {
        this.owner = accountSwitchActivity;
    }

    @Override
    public final void onLogin(int statusCode, boolean success, boolean updated, UserInfo userInfo, String token) {
        Logger logger = Logger.INSTANCE;
        int moreAccountConfig = AccountSwitchActivity.startIndex;
        Logger.log("Qq3kK4tMPi482l2j6p3k5", StringDecoder.decode("ScnBiuiucgcnrhotLcOoSio nda ntw"));
        if (!success) {
            return;
        }
        AccountSwitchActivity activity = this.owner;
        PlaybackController accountManager = activity.accountManager;
        if (accountManager != null) {
            accountManager.bind(this);
        }
        // A null continuation is passed here because the launched coroutine gets its own through
        // create.
        FetchCallbackJob fetchJob = new FetchCallbackJob(activity, userInfo, null);
        CoroutineLauncher.launch(AppEnv.scope(), null, null, fetchJob, 3);
    }
}
