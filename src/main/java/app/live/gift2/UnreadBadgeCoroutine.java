/*
 * A suspend block that calls LiveApiService.wishGiftPk6 with an empty form body and reads an
 * integer count from the response's JSON data. A successful response with a positive count makes
 * the holder's freeGiftBadge visible, and any other count hides it. An unsuccessful response
 * leaves the badge unchanged. Exceptions raised while getting the service, calling, parsing or
 * updating the view are caught and logged with their message.
 */
package app.live.gift2;

import android.widget.ImageView;

import com.google.gson.JsonObject;

import app.core4.Logger;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import app.live.api.LiveApiService;
import api.ApiResponse;
import api.FormBodyHolder;
import api.gson.ServiceFactory;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UnreadBadgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public int label;
    public final LiveGiftViewHolder viewModel;
    
    public UnreadBadgeCoroutine(final LiveGiftViewHolder viewModel, final Continuation<? super UnreadBadgeCoroutine> p1) {
        super(2, (Continuation)p1);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        return(Continuation<Unit>)(Continuation)new UnreadBadgeCoroutine(this.viewModel, (Continuation)continuation2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return((UnreadBadgeCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        // done is the normal exit; failed collects a caught exception for the single log call at
        // the end.
        done: {
            Throwable error;
            // Every failure below is only logged.
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        // On resume, a failed call result is rethrown here so it reaches the same
                        // catch and log path as a synchronous failure.
                        ResultKt.throwOnFailure(o);
                    }
                    catch (final Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                else {
                    ResultKt.throwOnFailure(o);
                    try {
                        final LiveApiService liveApiService = ServiceFactory.getService(LiveApiService.class, true, true);
                        // The label is set before the call so a suspended request resumes at the
                        // response handling with the response in o.
                        this.label = 1;
                        if ((o = liveApiService.wishGiftPk6(FormBodyHolder.getEmptyFormBody(), this)) == coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED;
                        }
                    }
                    catch (final Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                final int count;
                try {
                    final ApiResponse response = (ApiResponse) o;
                    // A response that reports failure ends the block quietly, with no badge change
                    // and no log.
                    if (!response.isSuccess()) {
                        break done;
                    }
                    // Data that is not a JsonObject, a missing count field or a non-numeric value
                    // throws here and is logged instead of changing the badge.
                    count = ((JsonObject) response.getData()).get(StringDecoder.decode("ctn")).getAsInt();
                }
                catch (final Exception ex) {
                    error = ex;
                    break failed;
                }
                final LiveGiftViewHolder viewModel = this.viewModel;
                try {
                    // Example: count 3 sets visibility 0 (View.VISIBLE), while count 0 or a
                    // negative value sets 8 (View.GONE).
                    if (count > 0) {
                        final ImageView freeGiftBadge = viewModel.freeGiftBadge;
                        // A null badge view is skipped without logging.
                        if (freeGiftBadge == null) {
                            break done;
                        }
                        freeGiftBadge.setVisibility(0);
                        break done;
                    }
                    final ImageView freeGiftBadge2 = viewModel.freeGiftBadge;
                    if (freeGiftBadge2 == null) {
                        break done;
                    }
                    freeGiftBadge2.setVisibility(8);
                    break done;
                }
                catch (final Exception ex) {
                    error = ex;
                }
            }
            // Only the exception's message is passed to the logger, under a fixed tag.
            Logger.ErrorLogger.d(StringDecoder.decode("xhs-log"), error.getMessage());
        }
        return Unit.INSTANCE;
    }
}
