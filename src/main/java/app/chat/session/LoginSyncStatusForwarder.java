package app.chat.session;

import flowtypes.ChatPanelMode;

import com.netease.nim.uikit.api.model.main.OnLoginSyncStatusChangeListener;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

/**
 * Passes login sync status changes from the IM UI kit into a ChatPanelMode holder.
 */
public final class LoginSyncStatusForwarder implements OnLoginSyncStatusChangeListener {
    public final ChatPanelMode target;

    public LoginSyncStatusForwarder(ChatPanelMode target) {
        this.target = target;
    }

    @Override // com.netease.nim.uikit.api.model.main.OnLoginSyncStatusChangeListener
    public final void onLoginSyncStatusChange(LoginSyncStatus status) {
        // Every status is forwarded unfiltered, repeats included.
        this.target.setValue(status);
    }
}
