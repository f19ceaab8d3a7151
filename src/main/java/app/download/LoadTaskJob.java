/*
 * Runs as a coroutine body that reads the stored download record for taskKey through
 * DownloadManager2's database and, when one exists, posts a TaskInfo mapped from it to liveData. A
 * missing record posts nothing, so observers keep their current value.
 */
package app.download;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.prirerex.lib.downloader.publish.TaskInfo;

public final class LoadTaskJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskLiveData liveData;
    public final String taskKey;

    /**
     * The continuation sits between the live data and the key here, and create keeps that order.
     */
    public LoadTaskJob(TaskLiveData taskLiveData, Continuation continuation, String str) {
        super(2, continuation);
        this.liveData = taskLiveData;
        this.taskKey = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadTaskJob(this.liveData, continuation, this.taskKey);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadTaskJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        app.download.dao.DownloadTask findByKey = DownloadManager2.database.segmentDao().findRecord(this.taskKey);
        if (findByKey != null) {
            int $stable = TaskInfo.$stable;
            // postValue hands the value over to the main thread, so the database read can run off
            // it.
            this.liveData.postValue(TaskInfo.Mapper.fromRecord(findByKey));
        }
        return Unit.INSTANCE;
    }
}
