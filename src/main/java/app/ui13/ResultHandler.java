/*
 * Observer whose kind selects the handler. For kind 0 the value is a UserInfo after login: it is
 * posted on the EventBus, the user is marked logged in and the loading dialog is dismissed, then
 * the activity either swaps its root layout for Compose content or launches the home screen and
 * finishes. Any other kind passes the value as an Integer to MeFragment.updateSalaryLabel.
 */
package app.ui13;

import android.app.Dialog;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.compose.ComposableLambda;
import app.core4.CodeMatcher;
import app.dialog.internal.ViewUtils;
import app.event2.EventBus;
import app.home.Launcher;
import app.interests.ui.LoginActivity;
import app.me.MeFragment;
import app.model.data.UserWrapper;
import StringDecoder.StringDecoder;
import app.user3.UserManager;

public final class ResultHandler implements Observer {

    public final int kind;
    public final Object target;

    public ResultHandler(Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object obj) {
        switch (this.kind) {
            case 0: {
                LoginActivity activity = (LoginActivity) this.target;
                UserInfo info = (UserInfo) obj;
                int requestCode = LoginActivity.DEFAULT_REQUEST;
                EventBus.post(new UserWrapper(info));
                UserManager.instance.getClass();
                UserManager.setLoggedIn(true);
                Dialog dialog = (Dialog) activity.loadingDialog.getValue();
                dialog.dismiss();
                // When canUseHardware is true, the activity stays open and shows the Compose view
                // instead of navigating; the early return skips the launch and finish below.
                if (CodeMatcher.canUseHardware()) {
                    ViewUtils.hide((ConstraintLayout) activity.rootLayout.getValue());
                    ViewUtils.show((ComposeView) activity.composeView.getValue());
                    ComposeView composeView = (ComposeView) activity.composeView.getValue();
                    if (composeView != null) {
                        LoginActivity.ComposeContent content = new LoginActivity.ComposeContent(activity);
                        composeView.setContent(new ComposableLambda(1523299079, content, true));
                    }
                    return;
                }
                // The boolean extra from the incoming intent, defaulting to false, is forwarded to
                // the launch intent, and finish follows so back navigation does not return to
                // login.
                activity.startActivity(Launcher.Companion.createIntent(activity, activity.getIntent().getBooleanExtra(StringDecoder.decode("ieuwre_rrtgn__sesise"), false)));
                activity.finish();
                break;
            }
            default: {
                int initValue = MeFragment.initValue;
                ((MeFragment) this.target).updateSalaryLabel((Integer)obj);
            }
        }
    }
}
