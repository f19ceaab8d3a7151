/*
 * Passes each list of recent contacts from the observer unchanged to RecentUnreadManager's unread
 * channel.
 */
package app.recent;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;
import java.util.List;

public final class RecentListObserver implements Observer<List<RecentContact>>, Serializable {

    @Override
    public final void onEvent(List<RecentContact> recentContacts) {
        RecentUnreadManager.unreadChannel.update(recentContacts);
    }
}
