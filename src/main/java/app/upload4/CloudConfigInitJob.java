/*
 * Checks that ConfigManager.host is not blank, then calls ConfigManager.refresh and logs success,
 * all in one pass with no suspension point. If the check or the refresh throws, the exception is
 * logged and an analytics event with the exception text as a parameter is tracked. Either way the
 * coroutine completes with Unit.
 */
package app.upload4;

import com.prirerex.lib.cloudconfig.core.ConfigManager;

import app.core4.LogModule;
import app.analytics4.EventBuilder;
import StringDecoder.StringDecoder;
import app.util8.ComposeUtils;
import log.api.Analytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CloudConfigInitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public CloudConfigInitJob() {
        super(0);
        throw null;
    }

    /**
     * n is the arity handed to SuspendLambda; create always passes 2, which matches the two
     * arguments of invoke.
     */
    public CloudConfigInitJob(int n, Continuation completion) {
        super(n, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CloudConfigInitJob(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CloudConfigInitJob) (kotlin.coroutines.Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Non-suspending body: a failure passed in by the caller is rethrown before any work
        // starts.
        ResultKt.throwOnFailure($result);
        try {
            // If assertNotBlank throws, refresh is skipped and the catch block reports the
            // failure.
            ComposeUtils.assertNotBlank(ConfigManager.host, StringDecoder.decode("pa fsndaiictemle  iltse ohlrt"));
            ConfigManager.refresh();
            LogModule.info(StringDecoder.decode("MMVaedlnweioi"), StringDecoder.decode("uneadtogiCpf"));
            return Unit.INSTANCE;
        }
        catch (Exception e) {
            LogModule.INSTANCE.e(StringDecoder.decode("MMVaedlnweioi"), StringDecoder.decode("fard ecr pUtrteeho") + e);
            EventBuilder $this$track = new EventBuilder(StringDecoder.decode("cpr_rurtioe_ofadneg"));
            // String.valueOf(e) gives the exception's class name, followed by its message when one
            // is set.
            $this$track.putParam(StringDecoder.decode("mgs"), String.valueOf(e));
            Analytics.EventDispatcher.track($this$track, false, 3);
        }
        return Unit.INSTANCE;
    }
}
