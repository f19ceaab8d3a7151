/*
 * Runs deferred work chosen by an integer tag. The only handled tag, 0, takes a
 * LiveGameFloatPresenter as payload and a LiveRoomInfo2 as extra. It stamps the presenter's float
 * view with the room's anchor uid, queues the room info on that view, logs the game name and
 * anchor uid, and then calls playNext. Any other tag makes run return without doing anything.
 */
package app.live.game;


import StringDecoder.StringDecoder;


import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.view.LiveGameFloatAnimView;

import app.core4.LogModule;

import app.live.notice.LiveRoomInfo2;
import app.live.notice.GameInfo2;

/* One runnable shared by several call sites; the tag selects the action. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 makes run a no-op.
     */
    public final int tag;
    /**
     * Cast in run to the type the tag's branch expects; for tag 0 this is the
     * LiveGameFloatPresenter.
     */
    public final Object payload$delegate;
    /**
     * For tag 0, the LiveRoomInfo2 that is queued on the float view.
     */
    public final Object extra$delegate;

    public DispatchTask(int tag, Object payload, Object extra) {
        this.tag = tag;
        this.payload$delegate = payload;
        this.extra$delegate = extra;
    }

    @Override
    public final void run() {
        int tag = this.tag;
        switch (tag) {
            case 0: {
                LiveGameFloatPresenter presenter = (LiveGameFloatPresenter) this.payload$delegate;
                LiveRoomInfo2 liveRoomInfo2 = (LiveRoomInfo2) this.extra$delegate;
                LiveGameFloatAnimView liveGameFloatAnimView = presenter.floatView;
                String missingName = null;
                if (liveGameFloatAnimView == null) {
                    liveGameFloatAnimView = null;
                }
                BaseRoomParams baseRoomParams = presenter.roomParams;
                String anchorUid;
                if (baseRoomParams != null) {
                    anchorUid = baseRoomParams.getAnchorUid();
                } else {
                    anchorUid = null;
                }
                // Falls back to a decoded constant when the presenter has no room params or the
                // anchor uid is null, so userId is never set to null here.
                liveGameFloatAnimView.userId = anchorUid == null ? StringDecoder.decode("") : anchorUid;
                // The room info joins the view's queue before logging, and playNext is called only
                // after that, as the last step.
                liveGameFloatAnimView.queue.add(liveRoomInfo2);
                LogModule logger = LogModule.instance;
                String logTag = StringDecoder.decode("RommaoeG");
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode("a wddi  htdui"));
                GameInfo2 gameInfo = liveRoomInfo2.getGameInfo();
                // When the room info has no game info, StringBuilder appends the text null in
                // place of the game name.
                logger.d(logTag, builder.append(gameInfo != null ? gameInfo.getName() : missingName)
                        .append(StringDecoder.decode(" hnUnd daaro ic")).append(liveRoomInfo2.getAnchorUid()).toString());
                liveGameFloatAnimView.playNext();
                return;
            }
        }
    }
}
