/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.team;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The status-bar notifier's check of a team's notify setting, with the batch mode it sets while a
 * list of messages is posted. No team notify setting is kept here (team settings come only from the
 * IM server), so no team message is muted.
 */
public final class TeamNotifyFilter {

    private static volatile boolean batchMode;

    private TeamNotifyFilter() {
    }

    public static void setBatchMode(boolean batch) {
        batchMode = batch;
    }

    public static void clearBatchMode() {
        batchMode = false;
    }

    /** True when the message's team mutes its notifications; nothing in the tree sets a team mute. */
    public static boolean shouldMute(IMMessage message) {
        return false;
    }
}
