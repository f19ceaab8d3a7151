/*
 * Loads the stored download records queried with the decoded status argument, logs how many came
 * back, and adds the results to DownloadManager2.completedTasks before asking the manager to
 * publish that list. A null query result leaves the list untouched and publishes nothing; an empty
 * one adds nothing but still publishes.
 */
package app.download;

import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.AppUtils;

import com.prirerex.lib.downloader.publish.TaskInfo;

import java.util.ArrayList;

public final class LoadTasksJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * create always rebuilds the job with arity 2, the two-argument form that invoke uses.
     */
    public LoadTasksJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadTasksJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadTasksJob) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList<app.download.dao.DownloadTask> findByStatus = DownloadManager2.database.segmentDao().findRecords(StringDecoder.decode("SUCCESS"));
        AppUtils.logInfo(StringDecoder.decode("llFo mka tDnpmteldoora eudsabooCCT=") + (findByStatus != null ? new Integer(findByStatus.size()) : null));
        if (findByStatus != null) {
            // The new list starts with copyList's result for the records, then gets one TaskInfo
            // appended per record.
            ArrayList arrayList = new ArrayList(app.device.util.AppUtils.copyList(findByStatus));
            for (app.download.dao.DownloadTask taskRecord : findByStatus) {
                int $stable = TaskInfo.$stable;
                arrayList.add(TaskInfo.Mapper.fromRecord(taskRecord));
            }
            DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
            // addAll runs under DownloadManager2.lock; postCompletedTasks is called only after
            // that lock is released.
            synchronized (DownloadManager2.lock) {
                DownloadManager2.completedTasks.addAll(arrayList);
            }
            downloadManager2.postCompletedTasks();
        }
        return Unit.INSTANCE;
    }
}
