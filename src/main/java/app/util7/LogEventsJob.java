/*
 * Coroutine body built around a fixed event list. It waits, then hands the list both to the shared
 * PendingLogs store and to the scan queue. The work runs as a two-step state machine in
 * invokeSuspend: step 0 starts the delay and step 1 resumes after it. The remaining code runs only
 * once the delay has passed.
 */
package app.util7;

import java.util.ArrayList;
import java.util.List;

import app.cache3.DownloadTask;
import app.core4.Logger;
import app.core4.ScanUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

// After three seconds, remembers the events and queues one task per event.
public final class LogEventsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final List<String> events;

    public LogEventsJob(List<String> list, Continuation<? super LogEventsJob> continuation) {
        super(2, (Continuation) continuation);
        this.events = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new LogEventsJob(this.events, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((LogEventsJob) (Object) create(receiver, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                this.label = 1;
                // If the job is cancelled during the 3000 ms wait, the list is never stored or
                // queued.
                if (DelayKt.delay(3000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(value);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        ArrayList<String> pendingFiles = PendingLogs.entries;
        // Clearing before addAll makes PendingLogs hold exactly this batch instead of adding to
        // earlier ones. An empty list simply empties it.
        pendingFiles.clear();
        List<String> eventList = this.events;
        pendingFiles.addAll(eventList);
        ArrayList tasks = new ArrayList();
        for (String event : eventList) {
            Logger.INSTANCE.d(StringDecoder.decode("FoelUdieikatVs"), StringDecoder.decode("blr=g neui") + event);
            String key = StringDecoder.decode("fedokv_aie");
            // Every task shares the same fixed key and differs only by its event string.
            tasks.add(new DownloadTask(event, key));
        }
        // Queueing and the stop call happen only when there is at least one task, so an empty list
        // leaves ScanUtils untouched.
        if (!tasks.isEmpty()) {
            Logger.log(StringDecoder.decode("FoelUdieikatVs"), StringDecoder.decode("ceeneooh lkncgaiaweVdaFdd iob"));
            ScanUtils.addAllToQueue(tasks);
            ScanUtils.stopScanning();
        }
        return Unit.INSTANCE;
    }
}
