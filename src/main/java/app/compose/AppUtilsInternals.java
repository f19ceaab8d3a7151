package app.compose;

import androidx.compose.runtime.Composer;

import android.os.CancellationSignal;
import calls.CallStatus;
import calls.HistoricalSample;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import coroutine.ExecutionContext;
import app.audio4.AuditScene;
import database.CallableTask;
import database.CancellationHandler;
import database.DatabaseBuilder;
import database.ProfileFragment;
import executors.DatabaseContexts;
import focus.FocusListener;
import game.GameUtils;
import interaction.InteractionHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.relation.RelationMessageStatus;
import repository.UserInfoRepository;
import velocity.AxisSamples;
import velocity.VelocityState;
import kotlin.collections.EmptyList;
import Collections2.GameLobbyList;
import kotlinx.coroutines.CancellableContinuationImpl;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.GlobalScope;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Members moved unchanged out of {@link AppUtils}: copies of library internals (Room's
 * cancellable/transaction query runners, Compose's velocity-tracker update, focusable modifier and a remembered
 * corner holder) that nothing in the tree calls and that do not compile against the libraries' public API.
 * This file stays out of the build.
 */
final class AppUtilsInternals {
    public static final Object executeCancellable(final DatabaseBuilder database, CancellationSignal cancellationSignal, final Callable callable, Continuation continuation) {
        try {
            ExecutionContext context;
            if (database.isOpen() && database.getOpenHelper().getWritableDatabase().inTransaction()) {
                return callable.call();
            }
            final ProfileFragment profileFragment = continuation.getContext().get(ProfileFragment.KEY);
            if (profileFragment == null || (context = profileFragment.context) == null) {
                context = DatabaseContexts.forCancellableQuery(database);
            }
            final CancellableContinuationImpl<Object> cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
            cancellableContinuation.initCancellability();
            final Job job = CoroutineLauncher.launch(GlobalScope.INSTANCE, context, null, new AuditScene(callable, cancellableContinuation, null), 2);
            cancellableContinuation.invokeOnCancellation(new CancellationHandler(cancellationSignal, job));
            Object result = cancellableContinuation.getResult();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static final Object executeInTransaction(DatabaseBuilder database, Callable callable, Continuation continuation) {
        try {
            ExecutionContext context;
            if (database.isOpen() && database.getOpenHelper().getWritableDatabase().inTransaction()) {
                return callable.call();
            }
            ProfileFragment profileFragment = continuation.getContext().get(ProfileFragment.KEY);
            if (profileFragment == null || (context = profileFragment.context) == null) {
                context = DatabaseContexts.forQuery(database);
            }
            return CoroutineLauncher.withContext(context, new CallableTask(callable, null), continuation);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static final void updateTransform(VelocityState tracker, CallStatus callStatus) {
        if (GameUtils.isDisabledFocused(callStatus)) {
            AxisSamples xAxis = tracker.xAxis;
            GameLobbyList.fill(xAxis.samples, null);
            xAxis.index = 0;
            AxisSamples yAxis = tracker.yAxis;
            GameLobbyList.fill(yAxis.samples, null);
            yAxis.index = 0;
            tracker.lastTime = 0L;
        }
        boolean released = GameUtils.isEnabledNotFocused(callStatus);
        long time = callStatus.time;
        if (!released) {
            List list = callStatus.history;
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                HistoricalSample sample = (HistoricalSample) list.get(i);
                long sampleTime = sample.time;
                long samplePosition = sample.position;
                // The position packs x in the high and y in the low 32 bits.
                tracker.xAxis.add(Float.intBitsToFloat((int) (samplePosition >> 32)), sampleTime);
                tracker.yAxis.add(Float.intBitsToFloat((int) (samplePosition & 0xffffffffL)), sampleTime);
            }
            long position = callStatus.position;
            tracker.xAxis.add(Float.intBitsToFloat((int) (position >> 32)), time);
            tracker.yAxis.add(Float.intBitsToFloat((int) (position & 0xffffffffL)), time);
        }
        if (GameUtils.isEnabledNotFocused(callStatus) && time - tracker.lastTime > 40L) {
            AxisSamples xAxis = tracker.xAxis;
            GameLobbyList.fill(xAxis.samples, null);
            xAxis.index = 0;
            AxisSamples yAxis = tracker.yAxis;
            GameLobbyList.fill(yAxis.samples, null);
            yAxis.index = 0;
            tracker.lastTime = 0L;
        }
        tracker.lastTime = time;
    }

    public static RelationMessageStatus rememberRoundedCorners(Composer composer) {
        float f = 6;
        float f2 = 12;
        float f3 = 8;
        float f4 = 8;
        boolean z = composer.changed(f) | composer.changed(f2) | composer.changed(f3) | composer.changed(f4);
        Object remembered = composer.rememberedValue();
        if (z || remembered == Composer.Companion.getEmpty()) {
            remembered = new RelationMessageStatus(f, f2, f3, f4);
            composer.updateRememberedValue(remembered);
        }
        return (RelationMessageStatus) remembered;
    }

    public static final androidx.compose.ui.jf_2 focusableModifier(boolean enabled, UserInfoRepository repository, InteractionHolder interactionHolder, FocusListener focusListener) {
        return androidx.compose.foundation.e2.h1(interactionHolder,
                androidx.compose.ui.focus.L.h1(androidx.compose.ui.focus.eu.h1(repository), focusListener), enabled);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
