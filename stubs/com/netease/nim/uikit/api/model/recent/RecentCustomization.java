/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.api.model.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Lets the app give the recent-contacts list its own digest text for a conversation. The base class
 * has none (null): the list then keeps the kit's own digest.
 */
public class RecentCustomization {
    public String getDefaultDigest(RecentContact recent) {
        return null;
    }
}
