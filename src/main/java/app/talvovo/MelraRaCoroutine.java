/*
 * Suspend lambda that fetches MelraRa info for a SimpleConfirmDialog's title with action
 * PICK_ME_ACTION_END, using the repository obtained through ServiceLocator. It works as a state
 * machine: state 0 starts the fetch and may return the suspension marker, and on resume state 1
 * checks the result and falls through to the shared handling. A Success logs the data and launches
 * DismissCoroutine to close the dialog, while a Failure carrying a NetException is logged. Every
 * run that gets past the switch ends by passing the result to reportNetError.
 */
package app.talvovo;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.dispatch3.BundleUtils;
import app.events9.ServiceLocator;
import app.model3.MelraRaAction;
import app.renmenix.MelraRaRepository;
import app.util.AppUtils;

import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo;

/**
 * Pick Me 协程
 */
public final class MelraRaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 starts the fetch, and 1 resumes after fetchMelraRa suspended. Any other value
     * is rejected below.
     */
    public int state;
    public final SimpleConfirmDialog model;

    public MelraRaCoroutine(SimpleConfirmDialog model, kotlin.coroutines.Continuation<? super MelraRaCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new MelraRaCoroutine(model, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MelraRaCoroutine) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                // Fails fast if the lambda was started with a failed result.
                ResultKt.throwOnFailure(result);
                ServiceLocator.LocatorCompanion.getClass();
                ServiceLocator locator = ServiceLocator.LocatorCompanion.getLocator();
                MelraRaRepository cache = locator.getCache();
                String titleValue = (String) model.getTitleArg();
                // A null title becomes the decoded fallback before the fetch.
                String title = titleValue != null ? titleValue : StringDecoder.decode("");
                MelraRaAction endScene = MelraRaAction.PICK_ME_ACTION_END;
                // state is set before the call so that a resume after suspension enters case 1
                // instead of fetching a second time.
                this.state = 1;
                result = cache.fetchMelraRa(title, endScene, this);
                // On suspension this frame returns, and the fetch result arrives later as the
                // result argument of invokeSuspend.
                if (result == suspendMarker) return suspendMarker;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Both paths reach here holding the fetch result, which is cast to Result2.
        Result2 resultWrapper = (Result2) result;
        if (resultWrapper instanceof Success) {
            MelraRaInfo data = (MelraRaInfo) ((Success) resultWrapper).value;
            Logger.INSTANCE.log(StringDecoder.decode("BoFaDgogeoCantmlarnmmeis"), StringDecoder.decode("eeM dcinkP") + data);
            // The dialog is dismissed only on success; a failure leaves it open.
            AppUtils.launchWithDefaultScope(new DismissCoroutine(model, null));
        }

        if (resultWrapper instanceof Failure) {
            Throwable error = ((Failure) resultWrapper).error;
            // Failures whose error is not a NetException are not logged here, but they still reach
            // reportNetError below.
            if (error instanceof NetException) {
                NetException netError = (NetException) error;
                BundleUtils.logWithBuilder("eerPN o:ndEMironktecr ", new StringBuilder(), netError, Logger.INSTANCE, StringDecoder.decode("BoFaDgogeoCantmlarnmmeis"));
            }
        }

        // Runs for both Success and Failure results.
        app.util8.AppUtils.reportNetError(resultWrapper);
        return Unit.INSTANCE;
    }
}
