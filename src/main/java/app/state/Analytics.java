package app.state;

import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo;

/**
 * The actions left pending when the pay page closes, which PendingActionRunner replays: a room update first, else a
 * payment. Nothing in the tree sets them yet, so both stay null and the runner does nothing.
 */
public final class Analytics {

    /** The pending room update (its type is not given by the tree; LiveRoomActions.updateRoomInfo takes it). */
    public static Object roomInfo;

    /** The pending payment (LiveRoomActions.showPayment shows it). */
    public static PayExtraInfo payInfo;

    private Analytics() {
    }
}
