package polling;

import app.core4.Logger;
import app.gift3.GiftEntry;
import app.live.gift2.LiveRoomPresenter;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

/**
 * The step RoomPollCoroutine posts on the presenter's handler once a room's gift entry has been
 * fetched, delayed by the entry's position in seconds. Kind 1 is the only kind posted. The tree
 * gives no screen or request for the entry, so the step only logs the room and the entry it was
 * scheduled with.
 */
public final class PollTask implements Runnable {
    public final LiveRoomPresenter presenter;
    public final int kind;
    public final LiveRoomInfo roomInfo;
    public final GiftEntry giftEntry;

    public PollTask(LiveRoomPresenter presenter, int kind, LiveRoomInfo roomInfo, GiftEntry giftEntry) {
        this.presenter = presenter;
        this.kind = kind;
        this.roomInfo = roomInfo;
        this.giftEntry = giftEntry;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Logger.d("PollTask", "room " + roomInfo.getLiveId() + " gift entry " + giftEntry);
        }
    }
}
