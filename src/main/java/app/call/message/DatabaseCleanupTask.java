/*
 * Coroutine body that empties the chat DAO's table once and logs any Exception it hits, so a
 * cleanup failure never reaches the launcher. AppSession.clearCaches launches it on GlobalScope,
 * and create builds a fresh instance for each run.
 */
package app.call.message;

import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase;

import app.core4.Logger;
import app.dispatch3.ErrorLog;
import app.dao.BlockDao;

public final class DatabaseCleanupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the DAO call and 1 after it has suspended and been resumed.
     */
    public int label;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DatabaseCleanupTask(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance for this scope and continuation, then runs its first step with
        // Unit as the initial result.
        return ((DatabaseCleanupTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        done: {
            Exception error;
            // State 1 means the clear call suspended earlier; a failure it resumed with is
            // rethrown here and then caught and logged.
            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    kotlin.ResultKt.throwOnFailure(result);
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(result);
                // The DAO is fetched only on the first run, because the resume path needs just the
                // result of clear.
                BlockDao dao = DatingDataBase.DatabaseProvider.getInstance().getChatDao();
                try {
                    // Set before calling clear so a resume goes to the state-1 branch.
                    this.label = 1;
                    if (dao.clear(this) == suspended) {
                        return suspended;
                    }
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Reached only when an Exception was caught; a successful clear skips this logging
            // through the done label.
            Logger logger = Logger.ErrorLogger;
            String tag = StringDecoder.StringDecoder.decode("BootecyrlRiskop");
            ErrorLog.CameraErrorLogger.appendAndLog("co  erda:rl reroa", new StringBuilder(), error, logger, tag);
        }
        return kotlin.Unit.INSTANCE;
    }

    // Not meant to be used; always throws.
    public DatabaseCleanupTask() {
        super(0);
        throw null;
    }

    /**
     * An arity of 2 matches the (scope, continuation) signature of Function2.
     */
    public DatabaseCleanupTask(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
