/*
 * Runnable that applies one error code to a LiveRoomPresenter. Code 5001 logs an error and a debug
 * line and posts event 4121 through LogHelper. Code 5002 shows a toast, and codes other than 5001,
 * 5002 and 5007 are logged. Then onMessage runs only when the code differs from the presenter's
 * retryCount field, which is overwritten with the code.
 */
package app.live.room2;

import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.event2.EventBus;
import kotlin.Lazy;
import StringDecoder.StringDecoder;
import app.call5.LogHelper;

public final class ErrorStateTask implements Runnable {
    public final int code;
    public final LiveRoomPresenter owner;
    public final String message;

    public ErrorStateTask(int i, LiveRoomPresenter liveRoomPresenter, String str) {
        this.code = i;
        this.owner = liveRoomPresenter;
        this.message = str;
    }

    @Override
    public final void run() {
        int i = this.code;
        if (i != 5001) {
            if (i != 5002) {
                // Code 5007 falls through here with no log, toast or event.
                if (i != 5007) {
                    Logger.ErrorLogger.e(LiveRoomPresenter.logTag, StringDecoder.decode("rr eCrrodctoe ") + i);
                }
            } else {
                Lazy lazyValue = ToastHelper.instance;
                ToastHelper.show(AppResources.getString5(R.string.jpx));
            }
        } else {
            StringDecoder.decode("");
            Integer valueOf = Integer.valueOf(i);
            String str2 = LiveRoomPresenter.logTag;
            Logger logger2 = Logger.ErrorLogger;
            logger2.e(LiveRoomPresenter.logTag, StringDecoder.decode("torEr=sarto") + valueOf);
            logger2.d(StringDecoder.decode("dolgtgna-i"), StringDecoder.decode("BSgltearasmlrensvtre ieLrrEoiartCotnoo"));
            EventBus eventBus = EventBus.INSTANCE;
            // Event 4121 is posted only for code 5001, after both log lines.
            LogHelper.postEvent(4121, null);
        }
        LiveRoomPresenter liveRoomPresenter = this.owner;
        // retryCount holds the last code seen here. A code equal to it is stored again without
        // calling onMessage, so repeats are reported once.
        if (liveRoomPresenter.retryCount != i) {
            liveRoomPresenter.onMessage(i, this.message);
        }
        liveRoomPresenter.retryCount = i;
    }
}
