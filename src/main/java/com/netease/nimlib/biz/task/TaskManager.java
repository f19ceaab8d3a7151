/*
 * Tracks outstanding requests by serial id, each wrapped in a DelayedTask whose timeout is posted
 * on a main-thread Handler, and matches incoming responses back to them. addTask registers and
 * schedules a task. onResponse, cancelTimeout and getResult look a task up by serial id plus
 * service and command ids, then hand over the response, drop the timer or remove the entry. A
 * fired timer goes through runTask to executeTask, which restartTasks also uses for each
 * registered task. Registration, lookups, response handling and timer callbacks proceed only while
 * the state flag is running, so start must be called first.
 */
package com.netease.nimlib.biz.task;

import StringDecoder.StringDecoder;

import android.os.Handler;
import android.util.SparseArray;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.dispatch.PacketListener;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.constant.ReportType;
import com.netease.nimlib.thread.HandlerThreadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ReflectionUtils;

/**
 * 任务管理类
 * <p>实现PacketListener接口，按响应包匹配并管理带超时的任务</p>
 */
public class TaskManager implements PacketListener {

    /**
     * 以sid作为key，DelayedTask对象作为value
     */
    private final SparseArray<DelayedTask> tasks;

    /**
     * Holds each task's timeout callback; calling removeCallbacks with a DelayedTask cancels that
     * task's pending timeout.
     */
    private Handler handler;

    private final int idleState = 0;

    private final int runningState = 1;

    /**
     * Holds idleState or runningState; compareAndSet lets start move only from idle to running and
     * stop only from running to idle.
     */
    private AtomicInteger state;

    /**
     * 构造函数
     */
    public TaskManager() {
        tasks = new SparseArray<>();
        // Starts idle, so nothing is accepted until start is called.
        state = new AtomicInteger(idleState);
        handler = HandlerThreadManager.newMainHandler(SdkContext.getContext());
    }

    /**
     * DelayedTask.run uses this to reach the private executeTask; a fired timer always arrives
     * here with isTimeout false.
     */
    public static void runTask(TaskManager manager, DelayedTask delayedTask, boolean isTimeout) {
        manager.executeTask(delayedTask, isTimeout);
    }

    /**
     * The same instance is both the map value and the posted Runnable, so removeCallbacks with it
     * cancels exactly that task's timer. cancelAll sets the cancelled flag and executeTask checks
     * it.
     */
    public class DelayedTask implements Runnable {

        PushCallback task;

        private boolean cancelled;

        public DelayedTask(PushCallback task) {
            this.task = task;
            this.cancelled = false;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        /**
         * Read from the request header on each call; this value is the key in tasks.
         */
        public int getSid() {
            return task.getRequest().getHeader().getSerialId();
        }

        @Override
        public void run() {
            runTask(TaskManager.this, this, false);
        }

        public int getTimeoutSeconds() {
            return task.getTimeoutSeconds();
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    /**
     * Snapshots the values under the lock so the caller can iterate while executeTask removes
     * entries.
     */
    private List<DelayedTask> copyTasks() {
        List<DelayedTask> list = new ArrayList<>();
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                list.add(tasks.valueAt(i));
            }
        }
        return list;
    }

    /**
     * 停止运行并清空任务
     */
    public void stop() {
        // Calling stop while idle leaves all tasks in place.
        if (!state.compareAndSet(runningState, idleState)) {
            return;
        }
        synchronized (tasks) {
            tasks.clear();
        }
    }

    public void release() {

    }

    /**
     * 设置状态为运行中
     */
    public void start() {
        state.compareAndSet(idleState, runningState);
    }

    /**
     * 取得与响应包匹配的任务中的请求包
     *
     * @param response 响应包
     * @return 请求包
     */
    public BaseRequest getResult(BaseResponse response) {
        // Returns null while not running, or when no task matches the response's sid, service id
        // and command id.
        if (!checkState(StringDecoder.decode("r eeisqevrertuet"))) {
            return null;
        }
        DelayedTask delayedTask = findTask(response);
        if (delayedTask != null) {
            return delayedTask.task.getRequest();
        }
        return null;
    }

    /**
     * 增加一个任务进行管理并启动超时计时
     *
     * @param task 任务
     */
    public boolean addTask(PushCallback task) {
        if (!checkState(StringDecoder.decode("pkedatns "))) {
            return false;
        }
        // Tasks without a timeout are not tracked, so responses for them never match here.
        if (!task.isTimeoutEnabled()) {
            return false;
        }
        scheduleTask(new DelayedTask(task));
        return true;
    }

    /**
     * 将响应交给对应任务，上报后移除该任务
     *
     * @param response 响应包
     */
    @Override
    public boolean onResponse(BaseResponse response) {
        if (!checkState(StringDecoder.decode("osop redecns"))) {
            return false;
        }
        // The callback sees the response before the entry is removed below.
        DelayedTask delayedTask = findTask(response);
        if (delayedTask != null && delayedTask.task != null) {
            delayedTask.task.handleResponse(response);
        }
        // Runs for every response that passes the state check, whether or not a task matched.
        ReportSender.reportPacketError(response.getHeader(), response.getCode(), ReportType.RESPONSE);
        // True only when an entry with this sid and matching service and command ids was removed,
        // which also cancels its timer. On a mismatch the entry stays registered.
        return removeTask(response.getSerialId(), response) != null ? true : false;
    }

    /**
     * 根据请求的服务和命令以及sid找到对应的DelayedTask
     *
     * @param baseResponse 响应包
     * @return 匹配的任务
     */
    private DelayedTask findTask(BaseResponse baseResponse) {
        DelayedTask task;
        synchronized (tasks) {
            // The sid alone is not enough. For example, sid 7 registered for service 2, command 5
            // does not match a response with sid 7, service 2, command 6, so null is returned.
            task = tasks.get(baseResponse.getHeader().getSerialId());
            if (task != null && task.task != null) {
                if (task.task.getRequest().getServiceId() == baseResponse.getHeader().getServiceId() && task.task.getRequest().getCommandId() == baseResponse.getCommandId()) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * 收到响应时取消对应任务的超时计时
     *
     * @param baseResponse 响应包
     */
    @Override
    public boolean cancelTimeout(BaseResponse baseResponse) {
        if (!checkState(StringDecoder.decode("peorcs espr"))) {
            return false;
        }
        DelayedTask task;
        synchronized (tasks) {
            // findTask locks tasks again, which works because Java monitors are reentrant.
            task = findTask(baseResponse);
            if (task == null) {
                return false;
            }
            // Only the timer is dropped; the entry stays, so a later onResponse can still find and
            // remove it.
            handler.removeCallbacks(task);
        }
        return true;
    }

    /**
     * 管理指定任务，并按其超时时间延迟执行
     *
     * @param task 任务
     */
    private void scheduleTask(DelayedTask task) {
        synchronized (tasks) {
            int key = task.getSid();
            // A new task reusing a serial id replaces the old one. The old task's pending timeout
            // is removed first so it cannot fire for the replaced task.
            DelayedTask oldTask = getTask(key);
            if (oldTask != null) {
                TaggedLogger.d(StringDecoder.decode("TaskMgr"), StringDecoder.decode("emisoslteidaeaomsu o, kt  ve xtemr TiT"));
                handler.removeCallbacks(oldTask);
            }
            tasks.put(key, task);
            // The timeout is in seconds and postDelayed takes milliseconds, so a 30-second timeout
            // posts a delay of 30000.
            handler.postDelayed(task, task.getTimeoutSeconds() * 1000);
        }
    }

    /**
     * 根据SID返回指定的DelayedTask对象
     *
     * @param sid 消息包的SID
     * @return 对应的任务
     */
    private DelayedTask getTask(int sid) {
        DelayedTask task;
        synchronized (tasks) {
            task = tasks.get(sid);
        }
        return task;
    }

    /**
     * 根据SID以及响应包，取出并移除匹配的任务
     *
     * @param sid      消息包的SID
     * @param baseResponse 响应包
     * @return 被移除的任务
     */
    private DelayedTask removeTask(int sid, BaseResponse baseResponse) {
        DelayedTask task;
        synchronized (tasks) {
            task = tasks.get(sid);
            if (task != null) {
                PushCallback packetTask = task.task;
                // A null response removes the entry unconditionally. With a response, a service or
                // command mismatch returns null and leaves both the entry and its timer untouched.
                if (baseResponse != null && packetTask != null && (packetTask.getRequest().getServiceId() != baseResponse.getHeader().getServiceId() || packetTask.getRequest().getCommandId() != baseResponse.getCommandId())) {
                    return null;
                }
            }
            // Removing an absent sid does nothing, and the method then returns null.
            tasks.remove(sid);
        }
        if (task != null) {
            // Runs outside the lock and cancels any still-pending timer, as when a response
            // arrives before the timeout.
            handler.removeCallbacks(task);
        }
        return task;
    }

    /**
     * 执行任务回调，必要时先移除该任务
     */
    private void executeTask(DelayedTask delayedTask, boolean isTimeout) {
        if (delayedTask == null) {
            return;
        }
        TaggedLogger.d(StringDecoder.decode("TaskMgr"), StringDecoder.decode("otTkoi=yne ,meu") + delayedTask.getSid() + StringDecoder.decode(",ni=ooL gn") + isTimeout);
        if (!checkState(StringDecoder.decode("otnioeTum"))) {
            return;
        }
        // Entries marked by cancelAll stay in tasks but are skipped here.
        if (delayedTask.isCancelled()) {
            TaggedLogger.d(StringDecoder.decode("TaskMgr"), StringDecoder.decode("otien rkos ue=s,tday eTvoem kim,") + delayedTask.getSid());
            return;
        }
        int sid = delayedTask.getSid();
        // Uses the current entry for the sid rather than the passed task, which may have been
        // replaced or removed since it was posted or copied.
        DelayedTask safeDelayedTask = getTask(sid);
        if (safeDelayedTask == null) {
            TaggedLogger.d(StringDecoder.decode("TaskMgr"), StringDecoder.decode("ott arTwoennhtsouehk meeueoav be ne,me b imidy,"));
            return;
        }
        // The entry is removed when called from restartTasks or when the callback is single-shot.
        // Otherwise it stays registered after its timer fires, with no new timer posted.
        if (isTimeout || safeDelayedTask.task.isSingleShot()) {
            // Passing null skips the id check; the result is null only if the entry vanished in
            // between.
            safeDelayedTask = removeTask(sid, null);
        }
        if (safeDelayedTask != null) {
            // isTimeout true, passed only by restartTasks, leads to onRestart; a fired timer
            // passes false and leads to onTimeout.
            if (isTimeout) {
                safeDelayedTask.task.onRestart();
            } else {
                safeDelayedTask.task.onTimeout();
            }
        }
    }

    /**
     * 取消所有尚未取消的任务
     *
     * @return 被取消的任务集合
     */
    public List<PushCallback> cancelAll() {
        // Entries are marked and unscheduled but not removed. Already-cancelled ones are skipped,
        // so a second call returns only tasks added since the first.
        List<PushCallback> callbacks = new ArrayList<>();
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                DelayedTask delayedTask = tasks.valueAt(i);
                if (delayedTask != null && !delayedTask.isCancelled()) {
                    delayedTask.setCancelled(true);
                    handler.removeCallbacks(delayedTask);
                    PushCallback packetTask = delayedTask.task;
                    if (packetTask != null) {
                        callbacks.add(packetTask);
                    }
                }
            }
        }
        TaggedLogger.d(StringDecoder.decode("TaskMgr"), StringDecoder.decode("bdsn eges=nnskktrsaPpuacTo a din,gtniek") + callbacks.size());
        return callbacks;
    }

    /**
     * 对当前管理的所有任务执行处理
     */
    public void restartTasks() {
        if (!checkState(StringDecoder.decode("onLogin"))) {
            return;
        }
        // Works on a copy because each executeTask call with isTimeout true removes that entry
        // from tasks.
        List<DelayedTask> list = copyTasks();
        TaggedLogger.d(StringDecoder.decode("TaskMgr"), StringDecoder.decode("o nst,dsLpt=maoeou dcpn ini gnungk") + list.size());
        for (DelayedTask task : list) {
            executeTask(task, true);
        }
    }

    /**
     * 仅在运行状态下返回true
     */
    private boolean checkState(String action) {
        // The action text appears only in the log line written when the check fails.
        boolean runningOk = state.get() == runningState;
        if (!runningOk) {
            TaggedLogger.d(StringDecoder.decode("TaskMgr"), ReflectionUtils.newBuilder(action).append(StringDecoder.decode(" onng inr etnhwuli")).toString());
        }
        return runningOk;
    }
}
