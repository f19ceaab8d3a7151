/*
 * Checks a connection through the view model's log collector. When the check returns true, it
 * writes a flag to app preferences and to the key-value store under the same key, posts a
 * FlagValue(true) event and asks the view model to submit diagnostics. Every Throwable from the
 * check or these steps is wrapped as a Result.Failure and logged. Once a pass runs to the end,
 * whether the check returned true, returned false or threw, it clears the view model's syncStarted
 * flag.
 */
package app.upload4;

import app.debug.LogUploader;
import app.prefs3.AppPrefs;
import app.user3.UserManager;
import app.event2.EventBus;
import app.model.data.FlagValue;
import app.ui12.KvStore;

public final class PostLoginTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SupportViewModel owner2;
    public int label;
    /**
     * Holds the view model across the suspension so the resume branch can read it back.
     */
    public SupportViewModel owner;

    public PostLoginTask(SupportViewModel viewModel, kotlin.coroutines.Continuation<? super PostLoginTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner2 = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PostLoginTask(this.owner2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PostLoginTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SupportViewModel owner;
        SupportViewModel owner2 = this.owner2;
        Object outcome;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // label 0 starts the check, label 1 resumes with its result
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
        }
        try {
            if (label == 0) {
                LogUploader logCollector = owner2.logCollector;
                // Stored before suspending because local variables do not survive the suspension;
                // on resume, owner is restored from this field.
                this.owner = owner2;
                this.label = 1;
                result = logCollector.checkConnection(this);
                if (result == suspended) {
                    return suspended;
                }
                owner = owner2;
            } else {
                owner = this.owner;
                kotlin.ResultKt.throwOnFailure(result);
            }
            // A false result skips every write and event, so the flags stay as they were.
            if (((Boolean) result).booleanValue()) {
                LogModule.Logger logger = LogModule.Logger.ErrorLogger;
                LogModule.Logger.info(StringDecoder.StringDecoder.decode("dVli-MuAedqowebot"), StringDecoder.StringDecoder.decode("dacg bduunscelsse ebe"));
                owner.getClass();
                kotlin.Lazy prefsLazy = AppPrefs.prefsLazy;
                // The same key and value are written to both preferences and the key-value store,
                // so both read as true afterwards.
                AppPrefs.getPrefs().putBoolean(StringDecoder.StringDecoder.decode("egegsrea_t"), true);
                UserManager.instance.getClass();
                KvStore kvStore = KvStore.instance;
                String key = StringDecoder.StringDecoder.decode("egegsrea_t");
                Boolean bool = Boolean.TRUE;
                kvStore.getClass();
                KvStore.putValue(bool, key);
                EventBus eventBus = EventBus.INSTANCE;
                // The event is posted after both stores are written, so a listener reading either
                // store already sees true.
                EventBus.post(new FlagValue(true));
                owner.submitDiagnostics();
            }
            outcome = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            // Catching Throwable rather than Exception sends errors down the same logging path
            // instead of skipping the syncStarted reset.
            outcome = new kotlin.Result.Failure(th);
        }
        Throwable error = JBq.wN_2.h1(outcome);
        // A null error means the pass ended normally and nothing is logged.
        if (error != null) {
            LogModule.Logger logger = LogModule.Logger.ErrorLogger;
            String tag = StringDecoder.StringDecoder.decode("dVli-MuAedqowebot");
            app.text.LogChain.withError("daiud l:ebangdeeef  lb", new StringBuilder(), error, logger, tag);
        }
        // Runs after the try/catch on every completed pass, so syncStarted is cleared even when
        // the check threw.
        owner2.syncStarted = false;
        return kotlin.Unit.INSTANCE;
    }
}
