/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.session;

import com.netease.nimlib.biz.PreferenceStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The time tag of each session: the time up to which its data has been synced, kept in the SDK's
 * settings (SessionListRequest sends it with each session). 0 when none was stored or the SDK has
 * no context yet.
 */
public final class SessionTimeTags {

    private SessionTimeTags() {
    }

    public static long getTimeTag(String sessionId, SessionTypeEnum type) {
        try {
            return PreferenceStore.getPreferences().getLong(key(sessionId, type), 0L);
        } catch (IllegalStateException e) {
            return 0L;
        }
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return "session_time_tag_" + (type == null ? "" : type.name()) + "_" + sessionId;
    }
}
