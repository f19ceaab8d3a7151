/*
 * Stand-in for the IM SDK's internal message-filter check (its shrunk class com.netease.nimlib.session.j), which no
 * registry serves: only the member the app calls (app.wire.render.ImMessageFilter.shouldIgnore, the filter of the
 * history queries).
 */
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

public final class j {

    private j() {
    }

    /** Whether the message filter the app registered drops the message; with none registered, nothing is dropped. */
    public static boolean c(IMMessage message) {
        IMMessageFilter filter = NIMClient.getMessageFilter();
        return filter != null && filter.shouldIgnore(message);
    }
}
