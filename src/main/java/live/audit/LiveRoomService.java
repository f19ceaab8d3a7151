package live.audit;

import android.content.Context;

import com.prirerex.lite.vibe.app.lib_commons.model.LiveStatParamModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType;

import java.util.List;

/**
 * Enters, exits and starts live rooms, and reports the current mode, status and stat parameters.
 */
public interface LiveRoomService {

    void openLiveRoom(Context context, String str, Boolean bool, int i, int i2);

    int getCurrentMicId();

    LiveStatParamModel getLiveStatParam();

    int getSessionState();

    void resetSessionState();

    /** The current room's liveId/modeType/roomType, under the name the call message senders read it: getLiveStatParam(). */
    default LiveStatParamModel currentRoom() {
        return getLiveStatParam();
    }

    void startLiveRoomActivity(Context context, UserInfo userInfo, String str, int i, List<String> list, int i2, String str2, GameInfo gameInfo, EvnoTorState appContext);

    /** Enters the room of the given user (source, room type), with the rest left at their defaults. */
    default void enterRoom(Context context, UserInfo userInfo, String source, int roomType) {
        enterRoom(context, userInfo, source, roomType, null);
    }

    /** enterRoom(context, userInfo, source, roomType) under the name the trader list calls. */
    default void openLiveRoom(Context context, UserInfo userInfo, String source, int roomType) {
        enterRoom(context, userInfo, source, roomType, null);
    }

    /** As above, with the uids to pass along; i2, str2, gameInfo and appContext take their defaults. */
    default void enterRoom(Context context, UserInfo userInfo, String source, int roomType, List<String> uids) {
        LiveRoomServiceDefaults.startLive(this, context, userInfo, source, roomType, uids, 0, null, null, null, 480);
    }

    final class LiveRoomServiceDefaults {
        /**
         * i3 is a bit mask. Bit 4 defaults bool to FALSE, bit 8 defaults i to -1, and bit 16
         * defaults i2 to MODE_NONE's value. For example, i3 = 12 gives FALSE and -1 but keeps the
         * given i2.
         */
        public static void enterRoom(LiveRoomService liveRoomService, Context context, String str, Boolean bool, int i, int i2, int i3) {
            liveRoomService.openLiveRoom(context, str, (i3 & 4) != 0 ? Boolean.FALSE : bool, (i3 & 8) != 0 ? -1 : i, (i3 & 16) != 0 ? RoomModeType.MODE_NONE.getValue() : i2);
        }

        /**
         * Bits 16, 32, 64, 128 and 256 default list, i2, str2, gameInfo and appContext in turn.
         * Lower bits are ignored, so context, userInfo, str and i always pass through.
         */
        public static void startLive(LiveRoomService liveRoomService, Context context, UserInfo userInfo, String str, int i, List list, int i2, String str2, GameInfo gameInfo, EvnoTorState appContext, int i3) {
            liveRoomService.startLiveRoomActivity(context, userInfo, str, i, (i3 & 16) != 0 ? null : list, (i3 & 32) != 0 ? 0 : i2, (i3 & 64) != 0 ? null : str2, (i3 & 128) != 0 ? null : gameInfo, (i3 & 256) != 0 ? new EvnoTorState() : appContext);
        }

        /** startLive under the names the user card, the room dialog and the guide's user loader call. */
        public static void showUserCard(LiveRoomService liveRoomService, Context context, UserInfo userInfo, String str, int i, List list, int i2, String str2, GameInfo gameInfo, EvnoTorState appContext, int i3) {
            startLive(liveRoomService, context, userInfo, str, i, list, i2, str2, gameInfo, appContext, i3);
        }

        public static void openLiveRoom(LiveRoomService liveRoomService, Context context, UserInfo userInfo, String str, int i, List list, int i2, String str2, GameInfo gameInfo, EvnoTorState appContext, int i3) {
            startLive(liveRoomService, context, userInfo, str, i, list, i2, str2, gameInfo, appContext, i3);
        }

        public static void enterRoom(LiveRoomService liveRoomService, Context context, UserInfo userInfo, String str, int i, List list, int i2, String str2, GameInfo gameInfo, EvnoTorState appContext, int i3) {
            startLive(liveRoomService, context, userInfo, str, i, list, i2, str2, gameInfo, appContext, i3);
        }
    }

    /** LiveRoomServiceDefaults under the names the room-entry click handlers call. */
    final class Defaults {
        /** LiveRoomServiceDefaults.startLive: enters the given user's room; i3 is its defaults mask. */
        public static void openRoom(LiveRoomService liveRoomService, Context context, UserInfo userInfo, String str, int i, List list, int i2, String str2, GameInfo gameInfo, EvnoTorState appContext, int i3) {
            LiveRoomServiceDefaults.startLive(liveRoomService, context, userInfo, str, i, list, i2, str2, gameInfo, appContext, i3);
        }

        /** Same as openRoom. */
        public static void enterRoom(LiveRoomService liveRoomService, Context context, UserInfo userInfo, String str, int i, List list, int i2, String str2, GameInfo gameInfo, EvnoTorState appContext, int i3) {
            LiveRoomServiceDefaults.startLive(liveRoomService, context, userInfo, str, i, list, i2, str2, gameInfo, appContext, i3);
        }

        /** LiveRoomServiceDefaults.enterRoom: enters room str; i3 is its defaults mask. */
        public static void showWithDefaults(LiveRoomService liveRoomService, Context context, String str, Boolean bool, int i, int i2, int i3) {
            LiveRoomServiceDefaults.enterRoom(liveRoomService, context, str, bool, i, i2, i3);
        }
    }
}
