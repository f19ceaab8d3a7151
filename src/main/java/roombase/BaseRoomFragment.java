package roombase;

import app.room.share.LiveRoomFragment;

import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;

/**
 * The room base the Java room fragments name: app.room.share.LiveRoomFragment (params, shared room
 * view model, layout hooks), plus whether the signed-in user hosts this room.
 */
public abstract class BaseRoomFragment extends LiveRoomFragment {

    /**
     * True when the room's anchor is the signed-in user. False without params, without an anchor
     * uid, or when nobody is signed in.
     */
    public final boolean isHost() {
        BaseRoomParams params = roomParams;
        if (params == null) {
            return false;
        }
        return params.isOwnRoom();
    }
}
