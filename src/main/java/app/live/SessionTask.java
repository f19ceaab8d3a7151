/*
 * Runnable that does one of two jobs, chosen by the constructor through the mode field. Mode 0
 * switches rooms: it resets LiveRoomManager's flags, tears down the pending presenter, optionally
 * launches the room screen, and sends a room request. Mode 1 passes the reporter, login info and
 * both flags to n.fE. silent controls whether the leave is reported, whether the mic request is
 * cancelled, and whether the room screen is launched.
 */
package app.live;

import StringDecoder.StringDecoder;

import com.netease.nimlib.report.n;
import com.netease.nimlib.sdk.auth.LoginInfo;

import dialogs.DialogRegistry;
import events.EventHub;
import app.live.room2.LiveRoomFragment;
import app.live.room2.LiveRoomRtcPresenter;
import app.core4.Logger;
import widget.LoadingDialog;

import java.io.Serializable;

public final class SessionTask implements Runnable {

    public final int mode;

    /**
     * Holds the room id in mode 0 and the reporter in mode 1. Its type depends on mode, and run
     * casts it to match.
     */
    public final Object target;

    public final Serializable payload;

    public final boolean silent;

    public final boolean force;

    public SessionTask(final n reporter, final LoginInfo loginInfo, final boolean silent, final boolean force) {
        this.mode = 1;
        this.target = reporter;
        this.payload = loginInfo;
        this.silent = silent;
        this.force = force;
    }

    public SessionTask(final String roomId, final String roomName, final boolean silent, final boolean force) {
        this.mode = 0;
        this.silent = silent;
        this.force = force;
        this.target = roomId;
        this.payload = roomName;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final String s = (String) this.target;
                final String s2 = (String) this.payload;
                // Both manager flags are cleared before teardown; ShowLoadingTask does nothing
                // while ready is false.
                LiveRoomManager.enabled = false;
                LiveRoomManager.ready = false;
                final LoadingDialog loadingDialog = DialogRegistry.find(StringDecoder.decode("ttfaipp_aog_l"));
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                final LiveRoomRtcPresenter pendingRequest = LiveRoomManager.pendingRequest;
                if (pendingRequest != null) {
                    pendingRequest.muteAll();
                }
                final LiveRoomRtcPresenter pendingRequest2 = LiveRoomManager.pendingRequest;
                if (pendingRequest2 != null) {
                    Logger.instance.d(StringDecoder.decode("xanhLolo-CGrlrlevtebolis"), StringDecoder.decode("release"));
                    // Clears the presenter's session, channel and busy state before leaving, so
                    // the presenter keeps no link to the old room.
                    pendingRequest2.pendingStart = false;
                    pendingRequest2.roomSession = null;
                    pendingRequest2.channelInfo = null;
                    pendingRequest2.busy.set(false);
                    final EventHub eventHub = EventHub.getDefault();
                    // Unregistering happens only when the presenter is registered, so teardown
                    // never unregisters twice.
                    if (eventHub.isRegistered(pendingRequest2)) {
                        eventHub.unregister(pendingRequest2);
                    }
                    // silent ^ true is !silent. A silent switch leaves with false as the first
                    // argument and keeps the mic request.
                    pendingRequest2.leave(silent ^ true, force);
                    if (this.silent ^ true) {
                        pendingRequest2.cancelMicRequest();
                    }
                }
                // The manager's pending presenter is cleared after teardown, so later tasks see
                // null and skip their presenter steps.
                LiveRoomManager.pendingRequest = null;
                if (this.silent ^ true) {
                    final String logTag = LiveRoomFragment.TAG;
                    // A null room id is replaced by the decoded fallback for the launch, but
                    // sendRoomRequest still receives the original value.
                    LiveRoomFragment.RoomLauncher.launchRoomTask(s == null ? StringDecoder.decode("") : s, s2);
                }
                LiveRoomManager.sendRoomRequest(s, s2, false);
                return;
            }
            default: {
                n.fE((n) this.target, (LoginInfo) this.payload, this.silent, this.force);
                return;
            }
        }
    }
}
