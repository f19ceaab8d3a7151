/*
 * Starts the Play in-app review flow for the captured activity. It first logs whether Play
 * Services is available and builds an analytics event with two params. Then it creates a
 * ReviewManager, saves it in ReviewState.reviewManager and requests the review flow. The event
 * goes to ReviewTaskListener, which receives it when the request task completes. Any exception in
 * these steps is caught and logged, and the lambda still returns Unit.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;
import app.core4.Logger;
import app.home.HomeActivity;
import app.util7.PlayServicesUtil;
import app.util7.ReviewState;
import app.util7.ReviewTaskListener;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RequestReview extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public RequestReview(HomeActivity activity, Continuation<? super RequestReview> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new RequestReview(activity, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RequestReview) (Object) create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Declared outside the branches so both the manager and the no-manager paths assign it
        // before the null check.
        Task task;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Sits outside the try block, so a failed input result propagates instead of being logged.
        ResultKt.throwOnFailure(result);
        HomeActivity home = this.activity;

        try {
            // The availability result is only logged and recorded in the event; the review request
            // is attempted either way.
            boolean playServicesAvailable = PlayServicesUtil.isPlayServicesAvailable();
            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("GaCgvrReeowlltnoPeieey");
            String message = StringDecoder.decode("gv aoa geloelilba");
            Logger.log(tag, message + playServicesAvailable);
            EventBuilder event = new EventBuilder(StringDecoder.decode("apcronag__iittng"));
            String paramValue = StringDecoder.decode("inti");
            event.putParam(StringDecoder.decode("soinbcaut_"), paramValue);
            // The boolean is stored as its string form, for example "true" or "false".
            event.putParam(StringDecoder.decode("gaaa_vlelipb"), String.valueOf(playServicesAvailable));
            ReviewManager manager = ReviewManagerFactory.create(home);
            // Stored statically before the request, so other code can reach the same manager after
            // this lambda returns.
            ReviewState.reviewManager = manager;
            if (manager != null) {
                task = manager.requestReviewFlow();
            } else {
                task = null;
            }

            // The listener owns the event from here on. Nothing else in this method touches it
            // after the listener is attached.
            if (task != null) {
                ((Task)task).addOnCompleteListener(new ReviewTaskListener(event));
            }
        } catch (Exception e) {
            Logger errorLogger = Logger.ErrorLogger;
            String errorTag = StringDecoder.decode("GaCgvrReeowlltnoPeieey");
            String errorMessage = StringDecoder.decode("rrwiveero er");
            errorLogger.e(errorTag, errorMessage);
        }

        return Unit.INSTANCE;
    }
}
