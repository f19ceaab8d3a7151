/*
 * Runnable that does one of two jobs, chosen by kind in its constructor. Kind 0 routes an event
 * code in arg about an id in target to a LiveRoomPresenter. Kind 1 passes arg and target to
 * CdnPoller.runBatch. Both constructors store their receiver in the shared payload field, and run
 * casts it back according to kind. The two constructors are told apart by where the object
 * parameter sits.
 */
package app.live.room2;

import com.netease.nimlib.chatroom.cache.CdnPoller;

import app.core4.Logger;
import app.event2.EventBus;
import app.feature.FeatureSubmitTask;
import app.live.ctrl.ValueBox;
import app.live.rtc.RtcManager;
import app.liveroom.model.NotificationCmdFailure;
import app.dispatch3.ErrorLog;
import unnamed.MiscUtils;
import StringDecoder.StringDecoder;
import app.user3.UserManager;

public final class RoomActionTask implements Runnable {
    // 0: room event for a LiveRoomPresenter, 1: chat room callback
    public final int kind;
    /**
     * For kind 0 this is the event code picking the branch; for kind 1 it is the first int handed
     * to runBatch.
     */
    public final int arg;
    /**
     * For kind 0 this is the user id each presenter call receives; for kind 1 it is the second int
     * handed to runBatch.
     */
    public final int target;
    public final Object payload;

    /**
     * Argument order is event code, then user id, then presenter.
     */
    public RoomActionTask(int i, int i2, LiveRoomPresenter liveRoomPresenter) {
        this.kind = 0;
        this.arg = i;
        this.target = i2;
        this.payload = liveRoomPresenter;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.target;
        int i3 = this.arg;
        Object obj = this.payload;
        switch (i) {
            case 0:
                LiveRoomPresenter liveRoomPresenter = (LiveRoomPresenter) obj;
                // Code 6 skips to the joined block at the end and code 9 to the offline block;
                // codes 12 to 15 go through the switch, and any other code does nothing.
                if (i3 != 6) {
                    if (i3 != 9) {
                        switch (i3) {
                            case 12:
                                // Only code 12 is guarded: an exception from logging, reportEvent
                                // or onRemoteUserOnline is logged through ErrorLog and swallowed,
                                // so the task still returns normally.
                                try {
                                    Logger logger = Logger.ErrorLogger;
                                    Logger.log(LiveRoomPresenter.logTag, StringDecoder.decode("srisue:o e nddj niu") + i2);
                                    liveRoomPresenter.reportEvent(i2, StringDecoder.decode("unojidree_s"));
                                    liveRoomPresenter.onRemoteUserOnline(i2);
                                    return;
                                } catch (Exception e) {
                                    Logger logger2 = Logger.ErrorLogger;
                                    String str2 = LiveRoomPresenter.logTag;
                                    ErrorLog.logError("jo oe :nrrire", new StringBuilder(), e, logger2, str2);
                                    return;
                                }
                            case 13:
                                liveRoomPresenter.onRemoteVideoReady(i2);
                                liveRoomPresenter.reportEvent(i2, StringDecoder.decode("ulore_fenfsi"));
                                return;
                            case 14:
                                // The static joinInProgress flag is cleared only when the removed
                                // id matches the presenter's current uid.
                                if (i2 == liveRoomPresenter.getCurrentUid()) {
                                    LiveRoomPresenter.joinInProgress.set(false);
                                }
                                // The FeatureSubmitTask for this id runs on mainHandler 600 ms
                                // later, so onRemoteUserRemoved on the next line runs before it.
                                liveRoomPresenter.mainHandler.postDelayed(new FeatureSubmitTask(i2, 1, liveRoomPresenter), 600L);
                                liveRoomPresenter.onRemoteUserRemoved(i2);
                                return;
                            case 15:
                                liveRoomPresenter.onAnchorUidOccupied(i2);
                                EventBus eventBus = EventBus.INSTANCE;
                                // The failure notice carries code 8206 and the id and is posted
                                // sticky on the event bus.
                                EventBus.postSticky(new NotificationCmdFailure(8206, Integer.valueOf(i2)));
                                return;
                            default:
                                return;
                        }
                    }
                    // Codes 9 and 6 are dropped when the presenter is not in the room.
                    if (liveRoomPresenter.inRoom) {
                        liveRoomPresenter.onRemoteUserOffline(i2);
                        Logger logger3 = Logger.ErrorLogger;
                        String str3 = LiveRoomPresenter.logTag;
                        MiscUtils.appendAndLog("AEN=AEICdEi_TNLOu C_AHNLV", new StringBuilder(), i2, str3);
                        return;
                    }
                    return;
                }
                if (liveRoomPresenter.inRoom) {
                    liveRoomPresenter.onRemoteUserJoined(i2);
                    EventBus eventBus2 = EventBus.INSTANCE;
                    // On a join the presenter's anchorInfo is posted sticky in a ValueBox with
                    // code 4139, then all RTC effects are stopped before the join is reported.
                    EventBus.postSticky(new ValueBox(4139, liveRoomPresenter.anchorInfo));
                    RtcManager.INSTANCE.stopAllEffects();
                    liveRoomPresenter.reportEvent(i2, StringDecoder.decode("jncni_alehon"));
                    UserManager.instance.getClass();
                    // setBroadcaster(false) is called only when the current user is the anchor;
                    // otherwise the join ends here.
                    if (UserManager.isCurrentAnchor()) {
                        liveRoomPresenter.setBroadcaster(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kind 1 treats payload as a CdnPoller; arg and target are passed in that order.
                CdnPoller.runBatch((CdnPoller) obj, i3, i2);
                return;
        }
    }

    /**
     * Argument order is source first, then the two ints, the reverse of the kind-0 constructor,
     * whose presenter comes last.
     */
    public RoomActionTask(CdnPoller chatRoomSource, int i, int i2) {
        this.kind = 1;
        this.payload = chatRoomSource;
        this.arg = i;
        this.target = i2;
    }
}
