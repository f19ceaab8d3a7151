/*
 * A timer task that, on each run, asks the PrivateRoomViewModel to reconnect for its current call
 * id.
 */
package app.banner3;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import java.util.TimerTask;

import app.core4.Logger;
import app.logging.ExceptionLogger;
import StringDecoder.StringDecoder;

public final class RoomInfoRefreshTask extends TimerTask {
    public final PrivateRoomViewModel viewModel;

    public RoomInfoRefreshTask(PrivateRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        PrivateRoomViewModel privateRoomViewModel = this.viewModel;
        try {
            PrivateRoomCallInfo cInfo = privateRoomViewModel.getCallInfo();
            String cid = cInfo != null ? cInfo.getRoomCallId() : null;
            // With no call info or call id, restartConnect still runs, using the fallback string.
            PrivateRoomViewModel.restartConnect(privateRoomViewModel, cid != null ? cid : StringDecoder.decode(""));
        } catch (Exception e) {
            ExceptionLogger.logException("htea:errreb oaert ", new StringBuilder(), e, Logger.ErrorLogger, PrivateRoomViewModel.TAG);
        }
    }
}
