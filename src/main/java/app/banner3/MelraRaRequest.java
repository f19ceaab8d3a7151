/*
 * Coroutine body that asks the MelraRa repository from the service locator to start the PICK_ME
 * action for one user ID, then acts on the Result2 it gets back. A Success is logged, posted on
 * the EventBus as a TaggedValueB with tag 77825, and sets the view model's melraRaData to TRUE. A
 * Failure carrying a NetException is logged with its details. Every result, success or not, is
 * then passed to ReportHelper.reportNetError.
 */
package app.banner3;

import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo;

import app.event2.EventBus;
import StringDecoder.StringDecoder;
import app.core3.Result2;
import app.core3.Failure;
import app.core3.Success;
import app.model7.TaggedValueB;
import ext.ReportHelper;
import app.events9.ServiceLocator;
import app.dispatch3.BundleUtils;
import app.model3.MelraRaAction;
import app.renmenix.MelraRaRepository;
import app.core4.ErrorLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MelraRaRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String $userId;
    public final MelraRaViewModel $viewModel;

    public MelraRaRequest(String str, MelraRaViewModel melraRaViewModel, Continuation<? super MelraRaRequest> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$userId = str;
        this.$viewModel = melraRaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                MelraRaRepository repository = ServiceLocator.LocatorCompanion.getLocator().getCache();
                MelraRaAction action = MelraRaAction.PICK_ME_ACTION_START;
                // The label is set before the fetch, so a resumption after suspension skips
                // straight to handling the result in case 1.
                label = 1;
                Object response = repository.fetchMelraRa($userId, action, this);
                if (response == suspended) {
                    return suspended;
                }
                // Copying the response into result lets the direct path and the resumed path share
                // the code below.
                result = response;
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        Result2 apiResult = (Result2) result;
        if (apiResult instanceof Success) {
            MelraRaInfo melraRaInfo = (MelraRaInfo) ((Success) apiResult).value;
            ErrorLogger.log(StringDecoder.decode("PecoVkleieMwMdi"), StringDecoder.decode("skPratc eitM") + melraRaInfo);
            EventBus.post(new TaggedValueB(77825, melraRaInfo));
            $viewModel.melraRaData.postValue(Boolean.TRUE);
        }
        // This is checked separately from Success, so a result that is neither falls through to
        // the report.
        if (apiResult instanceof Failure) {
            Throwable error = ((Failure) apiResult).error;
            // Failures with other error types get no log of their own here.
            if (error instanceof NetException) {
                NetException net = (NetException) error;
                BundleUtils.logWithBuilder("sktterPerNtrM onoE:cir a", new StringBuilder(), net, ErrorLogger.INSTANCE, StringDecoder.decode("PecoVkleieMwMdi"));
            }
        }
        ReportHelper.reportNetError(apiResult);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create passes the same user ID and view model to a fresh instance, so invoke always
        // starts at label 0.
        return (Continuation<Unit>) (Continuation) new MelraRaRequest($userId, $viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MelraRaRequest) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
