/*
 * Completion handler for a review-info request. It adds the task's success flag to the event
 * supplied by the caller and dispatches it. On success it stores the resulting ReviewInfo in
 * ReviewState.
 */
package app.util7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import app.analytics4.EventBuilder;
import app.core4.Logger;
import log.api.Analytics;

public final class ReviewTaskListener implements OnCompleteListener {
    public final EventBuilder event;

    public ReviewTaskListener(EventBuilder eventBuilder) {
        this.event = eventBuilder;
    }

    @Override
    public final void onComplete(Task task) {
        String key = StringDecoder.StringDecoder.decode("rseetaeu_tqts");
        // The flag is stored as the string "true" or "false".
        String value = String.valueOf(task.isSuccessful());
        EventBuilder event = this.event;
        event.putParam(key, value);
        // The event is dispatched for both outcomes, before ReviewState is touched.
        Analytics.EventDispatcher.dispatchEvent(event, false, 3);
        if (task.isSuccessful()) {
            // getResult is read only on success, because a failed task's getResult throws. On
            // failure the previously stored reviewInfo is kept.
            ReviewState.reviewInfo = (ReviewInfo) task.getResult();
            Logger errorLogger = Logger.ErrorLogger;
            errorLogger.log(StringDecoder.StringDecoder.decode("GaCgvrReeowlltnoPeieey"), StringDecoder.StringDecoder.decode("iesFcin e rowvueRewveRefqsnustwIiweiceve :rolist") + ReviewState.reviewInfo);
        } else {
            Logger errorLogger2 = Logger.ErrorLogger;
            errorLogger2.log(StringDecoder.StringDecoder.decode("GaCgvrReeowlltnoPeieey"), StringDecoder.StringDecoder.decode("iesFlveld vaieirwtRntiewfouqi eRwee"));
        }
    }
}
