/*
 * Owns a process-wide coroutine scope that runs its work one task at a time on the IO pool, plus
 * shared session-id state. The scope combines a single-parallelism IO dispatcher, a SupervisorJob
 * and ContactScopeExceptionHandler. An uncaught failure in one child is therefore logged and
 * reported without cancelling the other children. Loading the class also initialises CodeMatcher.
 */
package app.recent;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;
import app.call5.ListHelper;
import app.core4.CodeMatcher;
import app.core4.Logger;

import java.util.List;

import log.api.Analytics;

public final class ContactManager {
    /**
     * Number of exceptions reported by the handler. It is incremented before being sent, so the
     * first report carries 1.
     */
    public static long counter;
    public static final CoroutineDispatcher executor;
    public static final kotlinx.coroutines.CoroutineScope scope;
    public static List<String> sessionIds;

    static {
        executor = kotlinx.coroutines.Dispatchers.getIO().limitedParallelism(1, null);
        kotlin.coroutines.CoroutineContext context = kotlin.coroutines.CoroutineContext.DefaultImpls.plus(executor, kotlinx.coroutines.SupervisorKt.SupervisorJob(null));
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        scope = CoroutineScopeKt.CoroutineScope(context.plus(new ContactScopeExceptionHandler(key)));
        CodeMatcher.INSTANCE.initialize();
        // Starts empty and is replaced, not changed in place, by setSessionIds, which stores the
        // given list reference.
        sessionIds = EmptyList.INSTANCE;
    }

    public static void setSessionIds(List list) {
        sessionIds = list;
    }

    // Logs and reports exceptions that escape coroutines running in scope.
    private static final class ContactScopeExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        ContactScopeExceptionHandler(kotlin.coroutines.CoroutineContext.Key key) {
            super(key);
        }

        @Override
        public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable sample) {
            // String.valueOf turns a null message into the text null, so concat below does not
            // fail.
            String message = String.valueOf(sample.getMessage());
            Logger.ErrorLogger.e(StringDecoder.decode("Contact"), StringDecoder.decode("Enttcpao t eciohcnx ").concat(message));
            EventBuilder builder = new EventBuilder(StringDecoder.decode("cscnpi_pttooxecaceno_te"));
            builder.putParam(ListHelper.reportKey("eorrr", builder, message, "etr_uornc"), String.valueOf(ContactManager.counter += 1L));
            Analytics.EventDispatcher.dispatchEvent(builder, false, 3);
        }
    }
}
