/*
 * Coroutine that asks AppConfig for the A/B test groups of four fixed keys and merges the returned
 * map into AfterCallAction.extras. It suspends once, on fetchGroups, and after the response it
 * either copies the groups in or logs an error. Cancellation is not reported as an error.
 */
package app.call.message;

import okio.ByteString;
import app.config16.AppConfig;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.dispatch2.AppUtils;
import app.proto.AbTestGroupsMessage;
import app.proto.GroupKeysMessage;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class StartupReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before fetchGroups and 1 after resuming from it; any other value throws.
     */
    public int label;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StartupReporter(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupReporter) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            // The four group names are sent together in one request.
            List names = AppUtils.listOf(new String[]{StringDecoder.StringDecoder.decode("arnetnolcci_nnltcrasbg___rihejb_amoem"),
                    StringDecoder.StringDecoder.decode("afolsigunl_n_mbira_ayree_gkec"), StringDecoder.StringDecoder.decode("ao_btlegunsauyliogr_reg_"),
                    StringDecoder.StringDecoder.decode("aie_rvmodbtsaaed__d")});
            GroupKeysMessage groupKeys = new GroupKeysMessage(names, ByteString.EMPTY);
            // Reading the lazy value creates the AppConfig on first access.
            AppConfig config = (AppConfig) AfterCallAction.configLazy.getValue();
            // Set before fetchGroups so a resume skips building and sending the request again.
            this.label = 1;
            result = config.fetchGroups(groupKeys, this);
            if (result == suspended) {
                return suspended;
            }
        }
        // Either the value returned directly by fetchGroups or the value this coroutine resumed
        // with; both are Result2.
        Result2 outcome = (Result2) result;
        if (outcome instanceof Success) {
            AbTestGroupsMessage groups = (AbTestGroupsMessage) ((Success) outcome).value;
            Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("ApbssrieRooeTtty"), StringDecoder.StringDecoder.decode("AruTospc elbsatse  sdec") + groups.getResult());
            // putAll replaces any existing entry with the same key, so a later fetch overrides
            // earlier values.
            AfterCallAction.extras.putAll(groups.getResult());
        }
        // A Failure caused by CancellationException is ignored, so cancelling the scope logs
        // nothing. A result that is neither Success nor Failure is also ignored.
        if (outcome instanceof Failure && !(((Failure) outcome).error instanceof CancellationException)) {
            Logger.ErrorLogger.e(StringDecoder.StringDecoder.decode("ApbssrieRooeTtty"), StringDecoder.StringDecoder.decode("AraeaelroTfpsulb  dtie"));
        }
        return kotlin.Unit.INSTANCE;
    }

    // Not meant to be used; always throws.
    public StartupReporter() {
        super(0);
        throw null;
    }

    public StartupReporter(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
