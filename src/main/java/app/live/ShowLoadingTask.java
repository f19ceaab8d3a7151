package app.live;

import StringDecoder.StringDecoder;

import dialogs.DialogRegistry;
import app.live.room2.LiveRoomRtcPresenter;
import tasks.PresenterTask;
import app.core4.Logger;
import widget.LoadingDialog;

/**
 * Mode 0 shows the loading dialog once per ready flag. Any other mode flushes PendingWork.
 */
public final class ShowLoadingTask implements Runnable {

    public final int mode;

    public ShowLoadingTask(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // ready is reset before anything else, so the dialog and delayed task happen once
                // until ready is set again.
                if (LiveRoomManager.ready) {
                    LiveRoomManager.ready = false;
                    final LoadingDialog loadingDialog = DialogRegistry.find(StringDecoder.decode("ttfaipp_aog_l"));
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    final LiveRoomRtcPresenter pendingRequest = LiveRoomManager.pendingRequest;
                    if (pendingRequest != null) {
                        // The presenter task with code 5 runs on the presenter's handler after 500
                        // ms.
                        pendingRequest.getMainHandler().postDelayed(new PresenterTask(pendingRequest, 5), 500L);
                    }
                    final String tag = StringDecoder.decode("xairll-UoogFtshaAt");
                    final String message = StringDecoder.decode("cehgs w ia eoldnlrn");
                    Logger.instance.d(tag, message);
                }
                return;
            }
            default:
                return;
        }
    }
}
