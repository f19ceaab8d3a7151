/*
 * Runnable that takes the user out of the live room. It hides the registered loading dialog, then
 * mutes and leaves through the pending RTC presenter. LiveRoomManager.pendingRequest is read again
 * before leave, and each step is skipped if it is null.
 */
package app.live;

import StringDecoder.StringDecoder;

import dialogs.DialogRegistry;
import app.live.room2.LiveRoomRtcPresenter;
import app.core4.Logger;
import widget.LoadingDialog;

public final class RoomExitTask implements Runnable {

    @Override
    public final void run() {
        String s = StringDecoder.decode("xairll-UoogFtshaAt");
        String s2 = StringDecoder.decode("pFeaaotsppulA");
        Logger.instance.d(s, s2);
        final LoadingDialog loadingDialog = DialogRegistry.find(StringDecoder.decode("ttfaipp_aog_l"));
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        final LiveRoomRtcPresenter pendingRequest = LiveRoomManager.pendingRequest;
        if (pendingRequest != null) {
            // Muting comes before leaving the channel.
            pendingRequest.muteAll();
        }
        final LiveRoomRtcPresenter pendingRequest2 = LiveRoomManager.pendingRequest;
        if (pendingRequest2 != null) {
            pendingRequest2.leave(true, false);
        }
    }
}
