/*
 * Applies one websocket status report to RtcManager's static connection state when run. It resets
 * the retry counter used by ErrorLogTask, checks whether a live room or any call session is
 * active, and logs status, sub-status and that result. Only when neither is active does it map the
 * status onto RtcManager's flags.
 */
package app.live.rtc;

import FieldFormatter.BuilderAppender;

import app.calltask.SessionManager;

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;

import app.core4.Logger;

import app.service.ServiceRegistry;

import live.audit.LiveRoomActions;

import StringDecoder.StringDecoder;

public final class StateUpdateTask implements Runnable {
    public final String $userId;
    public final int $wsStatus;
    public final int $wsSubStatus;

    public StateUpdateTask(int wsStatus, int wsSubStatus, String userId) {
        this.$wsStatus = wsStatus;
        this.$wsSubStatus = wsSubStatus;
        this.$userId = userId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reset on every report, whatever the status, so each report reopens the retry window for
        // error 5003.
        RtcManager.retryCount = 0;
        boolean busy;
        // Busy if the registered LiveRoomActions is active or SessionManager reports any active
        // session; either one suffices.
        if (!((LiveRoomActions) ServiceRegistry.get(LiveRoomActions.class)).isActive()) {
            SessionManager manager = SessionManager.instance;
            if (!manager.isAnyActive()) {
                busy = false;
            } else {
                busy = true;
            }
        } else {
            busy = true;
        }
        Logger logger = Logger.INSTANCE;
        String tag = StringDecoder.decode("dlcR-tereHqp");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("os= Steunonccacis"));
        int status = this.$wsStatus;
        BuilderAppender.append(builder, status, ",di=u");
        Logger.log(tag, builder.append($wsSubStatus).append(StringDecoder.decode(",nlli=Csgai")).append(busy).toString());
        // Connection flags are only updated while nothing else is active.
        if (!busy) {
            // Status 6 marks a connection: user 0 is bound to the user id, connected is set,
            // interrupted cleared, and roomId copies the current channel's room id, or null
            // without channel info; 9 clears both flags; 14 and 15 set interrupted; any other
            // status changes nothing.
            if (status != 6) {
                if (status != 9) {
                    if (status != 14) {
                        if (status == 15) {
                            RtcManager.interrupted = true;
                        }
                    } else {
                        RtcManager.interrupted = true;
                    }
                } else {
                    RtcManager.connected = false;
                    RtcManager.interrupted = false;
                }
            } else {
                RtcManager manager = RtcManager.INSTANCE;
                RtcManager.updateUser(0, $userId);
                RtcManager.connected = true;
                RtcManager.interrupted = false;
                LiveChannelInfo info = RtcManager.channelInfo;
                RtcManager.roomId = info != null ? info.getRoomId() : null;
            }
        }
    }
}
