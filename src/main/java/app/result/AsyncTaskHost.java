/*
 * Keeps one task per integer id in a shared map. startTask cancels and drops an unfinished task
 * with the same id, then creates a WeakCallbackTask bound to this host, stores it under that id
 * and starts it with executeSerially. onDone walks the same map and cancels each stored task that
 * is non-null, not finished and was created as cancellable. Entries are only replaced or removed
 * by a later startTask with the same id, so finished tasks stay in the map until then.
 */
package app.result;

import StringDecoder.StringDecoder;

import app.device.Logger;
import app.device.TaskRunner2;

import app.ui4.ResultCallback;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
     * <h2>异步任务宿主</h2>
     * <p>
     *     通过 {@link #startTask(int, boolean)} 启动异步任务，相同 id 的未完成任务会先被取消；
     *     {@link #onDone()} 时将尝试取消所有仍在运行且可取消的异步任务
     * </p>
     */
public abstract class AsyncTaskHost implements ResultCallback, TaskRunner2.WeakCallbackTask.Callback {
    /**
     * Maps an Integer id to the WeakCallbackTask last started under it; the map is raw, so values
     * are cast back on read.
     */
    public final HashMap tasks = new HashMap<>();
    public final Logger.LogTag logTag;

    public AsyncTaskHost() {
        logTag = new Logger.LogTag(StringDecoder.decode("ABerrsPtstrneseecatab"));
    }

    @Override
    public void onDone() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode("oyrto:eD sn"));
        sb.append(this);
        Logger.logDebug(logTag, sb.toString());
        for (Map.Entry entry : (Set<Map.Entry>) this.tasks.entrySet()) {
            TaskRunner2.WeakCallbackTask task = (TaskRunner2.WeakCallbackTask) entry.getValue();
            // Skips null entries, finished tasks and tasks started with cancelable false;
            // cancel(true) also asks a running background thread to be interrupted.
            if (!(task == null || task.getStatus() == AsyncTask.Status.FINISHED || !task.cancellable)) {
                task.cancel(true);
            }
        }
    }

    public final void startTask(int id, boolean cancelable) {
        AsyncTask asyncTask;
        // A finished task with the same id is not cancelled and is simply overwritten by the put
        // below; only an unfinished one is cancelled and removed first.
        if (this.tasks.containsKey(Integer.valueOf(id)) && (asyncTask = (TaskRunner2.WeakCallbackTask) this.tasks.get(Integer.valueOf(id))) != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTask.cancel(true);
            this.tasks.remove(Integer.valueOf(id));
        }
        TaskRunner2.BaseTask create = new TaskRunner2.WeakCallbackTask(id, cancelable, this);
        this.tasks.put(Integer.valueOf(id), create);
        create.executeSerially();
    }
}
