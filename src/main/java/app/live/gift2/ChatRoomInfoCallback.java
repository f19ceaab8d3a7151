/*
 * RankPanel callback for chat room info. On a non-null success result it launches
 * OnlineCountUpdater in the panel's lifecycle scope to apply the online count. Exceptions and
 * failure codes are ignored.
 */
package app.live.gift2;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ChatRoomInfoCallback implements RequestCallback {
    public final RankPanel panel;

    public ChatRoomInfoCallback(RankPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onException(Throwable e) {}

    @Override
    public final void onFailed(int code) {}

    @Override
    public final void onSuccess(Object o) {
        ChatRoomInfo info = (ChatRoomInfo) o;
        if (info != null) {
            RankPanel panel = this.panel;
            // Running in the lifecycle scope ties the update to the panel's lifecycle owner; the
            // null context and start arguments and the trailing 3 are passed to CoroutineLauncher
            // as given.
            app.core.CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(panel.lifecycleOwner), null, null, new OnlineCountUpdater(info, panel, null), 3);
        }
    }
}
