/*
 * Coroutine that checks the current user's level before a wear-item request. It logs the item and
 * minimum level, then reads the current user. If the user's level is below minLevel, it emits
 * LimitFailure to BagItemViewModel.mutableEvents and logs that outcome. Otherwise it calls
 * wearItem with the view model's live id and collects the result, with CatchCollector handling
 * failure and SuccessCollector handling each emitted value. After collection finishes normally,
 * any earlier stateJob is cancelled and a new ListLoader is launched in the view model scope.
 * logEvent is the shared analytics helper the collectors also call.
 */
package app.banner3;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import kotlin.jvm.functions.Function2;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import androidx.lifecycle.ViewModelKt;
import app.core4.Logger;
import app.dispatch2.AppUtils;
import app.message2.AnalyticsTracker;
import app.user3.UserManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import live.service.ServiceHub;
import app.text.LogText;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import coroutines.FlowCatch;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LevelCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Keeps the user level across the LimitFailure emit so case 1 can log it.
     */
    public int I$0;
    /**
     * 0 means start, 1 means after the limit emit, and 2 means after collection.
     */
    public int label;

    public final String $buff;
    public final Integer $minLevel;
    public final BagItemViewModel this$0;

    public LevelCheck(String str, Integer num,
                      BagItemViewModel petDialogViewModel,
                      Continuation<? super LevelCheck> continuation) {
        super(2, (Continuation) continuation);
        this.$buff = str;
        this.$minLevel = num;
        this.this$0 = petDialogViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                           Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LevelCheck(this.$buff, this.$minLevel, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {
        return ((LevelCheck) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Sends a five-part analytics event: a fixed first value, a role value chosen by
     * isCurrentUserInterviewee, the item string, the level as a decimal string (12 becomes "12"),
     * and the outcome.
     */
    public static final void logEvent(int n,
                                      String string,
                                      String string2) {
        AnalyticsTracker.sendQuintupleTwelve(
                StringDecoder.StringDecoder.decode("saev"),
                StringDecoder.StringDecoder.decode(AppUtils.isCurrentUserInterviewee() ? "aconrh" : "usre"),
                string, String.valueOf(n), string2
        );
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int n;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Logger logger = Logger.ErrorLogger;
                String tag = StringDecoder.StringDecoder.decode("RgeoudkMcoooinaBrVledmw");
                StringBuilder builder = new StringBuilder();
                LogText.appendParts("srBdokcgnteua ", builder, this.$buff, ", ");
                Integer minLevel = this.$minLevel;
                // minLevel must be non-null, because it is unboxed in the level check below.
                logger.d(tag, builder.append(minLevel).toString());
                UserManager.INSTANCE.getClass();
                UserProperties properties = UserManager.getCurrentUser();
                // With no current user, nothing is emitted, logged as an outcome or reloaded.
                if (properties == null)
                    return Unit.INSTANCE;
                n = properties.getLevelV2();
                // Below the required level: report the limit instead of requesting.
                if (n < minLevel.intValue()) {
                    MutableSharedFlow<TimerEvent> mutableSharedFlow = this.this$0.mutableEvents;
                    this.I$0 = n;
                    this.label = 1;
                    // If emit suspends, case 1 runs the same outcome log with the saved level.
                    if (mutableSharedFlow.emit(TimerEvent.StatusEvent.Failure.LimitFailure.INSTANCE, this) == coroutineSingletons)
                        return coroutineSingletons;
                    // The limit path returns here, so the list is not reloaded.
                    logEvent(n, this.$buff, StringDecoder.StringDecoder.decode("iieclnuetifelsn_fv"));
                    return Unit.INSTANCE;
                }
                String source = StringDecoder.StringDecoder.decode("rkooamdnobrg_uc");
                String liveId = this.this$0.getLiveId();
                Flow flow2 = ServiceHub.getService()
                        .wearItem(
                                source,
                                this.$buff,
                                liveId
                        );

                final BagItemViewModel countdownViewModel2 = this.this$0;
                final String string2 = this.$buff;

                // Failures from the request flow go to CatchCollector instead of being thrown from
                // collect. The level n is passed along for its log entry.
                final Flow flow = FlowCatch.catch_(flow2, new CatchCollector(countdownViewModel2, string2, n, null));

                final SuccessCollector flow3 = new SuccessCollector<>(countdownViewModel2, string2, n);
                this.label = 2;
                // Label 2 makes a resumed collection continue to the reload below.
                if (flow.collect(flow3, this) == coroutineSingletons)
                    return coroutineSingletons;
                break;

            case 1:
                n = this.I$0;
                ResultKt.throwOnFailure(obj);
                logEvent(n, this.$buff, StringDecoder.StringDecoder.decode("iieclnuetifelsn_fv"));
                return Unit.INSTANCE;

            case 2:
                ResultKt.throwOnFailure(obj);
                break;

            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode(
                        "c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"
                ));
        }
        BagItemViewModel controlViewModel = this.this$0;
        // Cancelling first keeps a single ListLoader tracked in stateJob.
        Job stateJob = controlViewModel.stateJob;
        if (stateJob != null)
            stateJob.cancel(null);
        controlViewModel.stateJob = CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(controlViewModel), null, null,
                new ListLoader(controlViewModel, null), 3);
        return Unit.INSTANCE;
    }

}
