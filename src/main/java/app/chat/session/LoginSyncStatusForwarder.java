package app.chat.session;

import kotlin.jvm.functions.Function1;

import com.netease.nim.uikit.api.model.main.OnLoginSyncStatusChangeListener;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

/**
 * Passes login sync status changes from the IM UI kit into the given sink (LoginSyncStatusHolder's flow).
 */
public final class LoginSyncStatusForwarder implements OnLoginSyncStatusChangeListener {
    public final Function1<? super LoginSyncStatus, ?> target;

    public LoginSyncStatusForwarder(Function1<? super LoginSyncStatus, ?> target) {
        this.target = target;
    }

    @Override // com.netease.nim.uikit.api.model.main.OnLoginSyncStatusChangeListener
    public final void onLoginSyncStatusChange(LoginSyncStatus status) {
        // Every status is forwarded unfiltered, repeats included.
        this.target.invoke(status);
    }
}
