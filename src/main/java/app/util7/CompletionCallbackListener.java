/*
 * Handles the completion of a Play Tasks task. On success it dispatches an analytics event and
 * writes a log line. On any other outcome it runs the supplied fallback and logs the failure.
 */
package app.util7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;
import app.analytics4.EventBuilder;
import app.core4.Logger;
import log.api.Analytics;

public final class CompletionCallbackListener implements OnCompleteListener {
    public final Function0 onFailure;

    public CompletionCallbackListener(Function0 reviewFallbackAction) {
        this.onFailure = reviewFallbackAction;
    }

    @Override
    public final void onComplete(Task task) {
        // The success branch returns early, so onFailure never runs for a successful task.
        if (task.isSuccessful()) {
            EventBuilder eventBuilder = new EventBuilder(StringDecoder.StringDecoder.decode("apcronag__iittng"));
            eventBuilder.putParam(StringDecoder.StringDecoder.decode("soinbcaut_"), StringDecoder.StringDecoder.decode("oieacts__pcusngnesr"));
            Analytics.EventDispatcher.dispatchEvent(eventBuilder, false, 3);
            Logger errorLogger = Logger.ErrorLogger;
            errorLogger.log(StringDecoder.StringDecoder.decode("GaCgvrReeowlltnoPeieey"), StringDecoder.StringDecoder.decode("lv aechwnocuisclFsseRewu"));
            return;
        }
        // The fallback runs before the log call, so if it throws, the failure line is never
        // written.
        this.onFailure.invoke();
        Logger errorLogger2 = Logger.ErrorLogger;
        errorLogger2.log(StringDecoder.StringDecoder.decode("GaCgvrReeowlltnoPeieey"), StringDecoder.StringDecoder.decode("lv uwleaRieawFhciodelnf"));
    }
}
