/*
 * Clears PipLiveController's two static flags, pipRequested and pendingFloat, each time it runs.
 */
package app.live.room2;

import app.live.rtc.RtcManager;

public final class ResetFlagsTask implements Runnable {
    @Override
    public final void run() {
        PipLiveController.pipRequested = false;
        PipLiveController.pendingFloat = false;
        RtcManager rtcManager = RtcManager.INSTANCE;
    }
}
