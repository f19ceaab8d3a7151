/*
 * Supplies values for analytics events: a default source code of 2 and, while a LiveRoomActivity
 * is on top, the session state code as a string.
 */
package app.chatroom2;

import StringDecoder.StringDecoder;

import app.core4.ActivityTracker;
import app.live.listeners.SessionTracker;
import app.home.live.room.ui.LiveRoomActivity;

public final class RoomInfo2 {
    public static int defaultSource = 2;

    public static String currentLiveId() {
        ActivityTracker.INSTANCE.getClass();
        // Any other top activity, or none, yields a fixed decoded string instead.
        if (ActivityTracker.getTopActivity() instanceof LiveRoomActivity) {
            SessionTracker.INSTANCE.getClass();
            return String.valueOf(SessionTracker.INSTANCE.getStateCode());
        }
        return StringDecoder.decode("");
    }
}
