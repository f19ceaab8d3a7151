/*
 * Runnable that applies one RTC-related event, identified by action together with an integer
 * value, to a LivePusherBase. Actions 6 and 9 take effect only while the pusher is resumed. 12 and
 * 13 forward the value to the pusher, and 14 and 15 post sticky failure notices that carry it. Any
 * other action is only logged with both numbers.
 */
package app.live.room3;

import app.core4.AppResources;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.event2.EventBus;
import logfmt.LogFormat;
import app.user.UserChecks;
import app.live.listeners.SessionTracker;
import app.liveroom.model.NotificationCmdFailure;
import app.liveroom.model.NotificationCmdSuccess;
import app.live.rtc.RtcManager;
import strings.StringConcat;
import app.user3.UserManager;

import com.prirerex.lite.vibe.app.R;

public final class RoomActionRunnable implements java.lang.Runnable {
    //操作 码
    public final int action;
    /**
     * Passed through unchanged: to the pusher call for 12 and 13, into the notice for 14 and 15,
     * as a string compared with the signed-in uid for 9, and into the status report for 6.
     */
    public final int value;
    public final LivePusherBase target;

    public RoomActionRunnable(int action, LivePusherBase target, int value) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int actionValue = action;
        int errorCode = value;
        LivePusherBase pusher = this.target;
        if (actionValue != 6) {
            Logger logger;
            String excMsg;
            if (actionValue != 9) {
                switch (actionValue) {
                    case 12:
                        pusher.muteRemoteUser(errorCode);
                        break;
                    case 13:
                        pusher.notifyUserState(errorCode);
                        break;
                    case 14:
                        String str = LivePusherBase.TAG;
                        // 14 posts notice 8204 with the value and also reports the value to
                        // SessionTracker; 15 posts 8206 and logs the value instead of reporting
                        // it.
                        NotificationCmdFailure notification = new NotificationCmdFailure(
                                8204,
                                errorCode);
                        EventBus.postSticky(notification);
                        SessionTracker.INSTANCE.reportStatus(
                                StringDecoder.StringDecoder.decode("oeedmDiVetdeFoRrocntdiseo"),
                                errorCode);
                        break;
                    case 15:
                        String str2 = LivePusherBase.TAG;
                        logger = Logger.ErrorLogger;
                        excMsg = StringConcat.concat("AIOOuNEEiFEAIMRO_ TFR_SETTdDIMCR_=V_", new StringBuilder(), errorCode);
                        Logger.log(LivePusherBase.TAG, excMsg);
                        NotificationCmdFailure notification2 = new NotificationCmdFailure(
                                8206,
                                errorCode);
                        EventBus.postSticky(notification2);
                        break;
                    default:
                        // Unknown actions leave the pusher untouched.
                        logger = Logger.ErrorLogger;
                        String str4 = LogFormat.appendLabeled("action=", new StringBuilder(), actionValue, " di=u", errorCode);
                        Logger.log(LivePusherBase.TAG, str4);
                        break;
                }
            } else if (pusher.resumed) {
                // Action 9 marks RTC as not joined. Local publishing follows whether the value
                // (as a string) is the signed-in user's uid, and only a true result posts the 8194 success
                // notice.
                RtcManager.INSTANCE.setJoined(false);
                boolean isCurrentUser = UserChecks.isSelf(UserManager.INSTANCE, errorCode + "");
                pusher.localPublishing = isCurrentUser;
                if (isCurrentUser) {
                    NotificationCmdSuccess notification = new NotificationCmdSuccess(
                            8194,
                            Boolean.TRUE);
                    EventBus.postSticky(notification);
                }
            }
        } else if (pusher.resumed) {
            pusher.onNetworkChanged();
            // onLiveResume runs only when the pusher is already live; the network refresh above
            // runs either way.
            if (pusher.live) {
                pusher.onLiveResume();
            }
            pusher.localPublishing = false;
            RtcManager.INSTANCE.setJoined(true);
            // Cancelling restartTask keeps a scheduled restart from firing after the connection
            // has recovered.
            pusher.mainHandler.removeCallbacks(pusher.restartTask);

            pusher.lastErrorCode = 0;
            pusher.retryCount = 0;
            // The toast shows only when isVideoOn changes from off to on, so two action 6 events
            // in a row produce one toast.
            if (!pusher.isVideoOn) {
                String str8 = AppResources.getString5(R.string.jia);
                ToastHelper.show(str8);
            }
            pusher.isVideoOn = true;
            pusher.stopped = false;
            SessionTracker.INSTANCE.setCallCount(2);
            NotificationCmdSuccess notification = new NotificationCmdSuccess(
                    8201,
                    (Object) null);
            EventBus.postSticky(notification);
            SessionTracker.INSTANCE.reportStatus(
                    StringDecoder.StringDecoder.decode("aon_njl_ocaheinitcn"),
                    errorCode);
        }

    }
}
