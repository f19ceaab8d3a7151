/*
 * Runnable that applies one error code to a LiveRoomRtcPresenter. It first shows a toast or logs
 * the code, then calls onRtcError only when the code differs from the presenter's stored state. It
 * then stores the code as the new state.
 */
package app.live.room2;

import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;
import app.core4.Logger;
import app.core4.ToastHelper;
import kotlin.Lazy;
import StringDecoder.StringDecoder;

public final class ErrorPresenterTask implements Runnable {
    public final int code;
    public final LiveRoomRtcPresenter presenter;
    public final String message;

    public ErrorPresenterTask(int i, LiveRoomRtcPresenter liveRoomRtcPresenter, String str) {
        this.code = i;
        this.presenter = liveRoomRtcPresenter;
        this.message = str;
    }

    @Override
    public final void run() {
        int i = this.code;
        // Codes 5001 and 5007 produce neither a toast nor a log line and go straight to the state
        // check below.
        if (i != 5001) {
            if (i != 5002) {
                if (i != 5007) {
                    Integer valueOf = Integer.valueOf(i);
                    Logger logger = Logger.ErrorLogger;
                    String str = StringDecoder.decode("xanhLolo-CGrlrlevtebolis");
                    logger.e(str, StringDecoder.decode("torEr=sarto") + valueOf);
                }
            } else {
                Lazy lazyValue = ToastHelper.instance;
                ToastHelper.show(AppResources.getString5(R.string.jpx));
            }
        }
        LiveRoomRtcPresenter liveRoomRtcPresenter = this.presenter;
        // The compare-then-store order makes a repeated code notify the presenter once. For
        // example, state 5002 and code 5002 skips onRtcError, but state 5002 with code 5007 calls
        // it and then stores 5007.
        if (liveRoomRtcPresenter.state != i) {
            liveRoomRtcPresenter.onRtcError(i, this.message);
        }
        liveRoomRtcPresenter.state = i;
    }
}
