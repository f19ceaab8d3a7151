/*
 * Updates RecentContactManager's shared contact list on each event. A given contact is removed
 * through RecentContactManager.removeContact, a null event empties the list, and in both cases the
 * list is then re-sorted with sortedContacts.
 */
package app.recent;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;
import java.util.ArrayList;

public final class RecentContactObserver2 implements Observer<RecentContact>, Serializable {

    @Override
    public final void onEvent(RecentContact recentContact) {
        ArrayList<RecentContact> arrayList = RecentContactManager.recentContacts;
        RecentContactManager recentContactManager = RecentContactManager.INSTANCE;
        if (recentContact != null) {
            RecentContactManager.removeContact(arrayList, recentContact);
        } else {
            arrayList.clear();
        }
        arrayList.sort(RecentContactManager.sortedContacts);
    }
}
