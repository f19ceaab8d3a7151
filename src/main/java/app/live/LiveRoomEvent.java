package app.live;

import app.ui14.IntObjectPair;

/**
 * Bus event of the anchor's live-room commands that arrive as custom notifications (8200 the
 * punish command, 8211 the live-end command): the code and the command, like the room's other
 * (code, payload) events. The anchor's live controller subscribes to it.
 */
public final class LiveRoomEvent extends IntObjectPair {
    public LiveRoomEvent(int code, Object payload) {
        super(code, payload);
    }
}
