/*
 * Answers questions about the live room the user is in, from the screen ActivityTracker reports
 * and the ids SessionTracker holds. Each id getter returns SessionTracker's value only when the
 * top activity is a LiveRoomActivity and that value is set, and otherwise returns the value of
 * StringDecoder.decode on its argument. The boolean checks test the type of ActivityTracker's
 * current activity.
 */
package app.room.share;

import StringDecoder.StringDecoder;

import app.core4.ActivityTracker;
import app.live.listeners.SessionTracker;
import app.live.model2.SmallWindowConfig;
import app.live.room.LiveRoomActivity;

public final class RoomStateUtils {
    public static SmallWindowConfig roomState;

    public static String getCurrentRoomId() {
        ActivityTracker.INSTANCE.getClass();
        String roomId;
        if (ActivityTracker.getTopActivity() instanceof LiveRoomActivity) {
            SessionTracker.INSTANCE.getClass();
            roomId = SessionTracker.roomId;
            if (roomId != null) {
                return roomId;
            }
        }
        roomId = StringDecoder.decode("");
        return roomId;
    }

    /**
     * Returns SessionTracker.liveId, not a room name, under the same top-activity rule as
     * getCurrentRoomId.
     */
    public static String getCurrentRoomName() {
        ActivityTracker.INSTANCE.getClass();
        String liveId;
        if (ActivityTracker.getTopActivity() instanceof LiveRoomActivity) {
            SessionTracker.INSTANCE.getClass();
            liveId = SessionTracker.liveId;
            if (liveId != null) {
                return liveId;
            }
        }
        liveId = StringDecoder.decode("");
        return liveId;
    }

    public static boolean isGroupRoom() {
        ActivityTracker.INSTANCE.getClass();
        // Tests against app.home.live.room.ui.LiveRoomActivity, a different class from the
        // imported app.live.room.LiveRoomActivity used by the other checks.
        return ActivityTracker.currentActivity instanceof app.home.live.room.ui.LiveRoomActivity;
    }

    /** True when the current activity is the live room screen (app.live.room.LiveRoomActivity), as isGroupRoom checks its screen. */
    public static boolean isInLiveRoom() {
        return ActivityTracker.currentActivity instanceof LiveRoomActivity;
    }

    /**
     * Same test as isInLiveRoom, but it touches ActivityTracker.INSTANCE first.
     */
    public static boolean isLiveRoom() {
        ActivityTracker.INSTANCE.getClass();
        return ActivityTracker.currentActivity instanceof LiveRoomActivity;
    }
}
