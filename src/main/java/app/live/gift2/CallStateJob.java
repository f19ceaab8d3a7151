/*
 * Coroutine body that collects the event SharedFlow of the presenter's callViewModel with a
 * CallEventCollector for as long as the job runs. label holds the state: 0 starts the collect, and
 * 1 is the resume after collect suspended. A SharedFlow collect never completes normally, so
 * getting past it throws KotlinNothingValueException. Any Exception, including that one, is
 * caught, logged under the presenter's log tag, and ends the job with Unit.
 */
package app.live.gift2;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.flow.SharedFlow;

public final class CallStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Only 0 and 1 are valid. Any other value throws at the start of invokeSuspend.
     */
    public int label;
    public final PrivateRoomCallPresenter callPresenter;

    public CallStateJob(PrivateRoomCallPresenter privateRoomCallPresenter, kotlin.coroutines.Continuation<? super CallStateJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callPresenter = privateRoomCallPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CallStateJob(this.callPresenter, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallStateJob) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Exception e;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0 && i != 1) {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        try {
            if (i != 0) {
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                app.banner3.PrivateRoomViewModel privateRoomViewModel = this.callPresenter.callViewModel;
                if (privateRoomViewModel == null) {
                    privateRoomViewModel = null;
                }
                SharedFlow<app.model7.StringPair> sharedFlow = privateRoomViewModel.getEvents();
                CallEventCollector callEventCollector = new CallEventCollector(this.callPresenter);
                // label is set to 1 before collect, so a resume after suspension takes the i != 0
                // path and only checks the result.
                this.label = 1;
                if (sharedFlow.collect(callEventCollector, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            throw new KotlinNothingValueException();
        } catch (Exception e2) {
            e = e2;
            app.core4.Logger logger = app.core4.Logger.INSTANCE;
            String str = PrivateRoomCallPresenter.logTag;
            app.livecall.DebugFieldFormatter.appendThrowableAndLog("gvd:efbset  o ealil nelan", new StringBuilder(), e, logger, str);
            return kotlin.Unit.INSTANCE;
        }
    }
}
