/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Lets the app allow or block the notification of a message. */
public interface StatusBarNotificationFilter {
    enum FilterPolicy {
        DEFAULT,
        PERMIT,
        DENY
    }

    FilterPolicy apply(IMMessage message);
}
