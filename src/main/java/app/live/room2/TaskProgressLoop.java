/*
 * Coroutine body that tracks a minute-based daily task. It starts from the model's collect and
 * target values. Every second that RoomStateUtils.isGroupRoom() holds, it counts the second and
 * updates the holder's progress bar. After each 60 counted seconds it reports a minute through
 * UserApi, and on success copies the server's collect and target into the model and the progress
 * text. Before each suspension the counters are saved in the I$ fields and label, so invokeSuspend
 * resumes at the right step. It returns once collect reaches target, after posting event 4127 and
 * setting the task status to 2.
 */
package app.live.room2;

import android.widget.TextView;

import api.ApiResponse;
import api.FormBodyHolder;
import api.gson.ServiceFactory;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.DailyTaskModel;
import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;
import com.prirerex.lite.vibe.app.lib_commons.widget.CustomProgressView;
import com.google.gson.JsonObject;
import app.core4.AppResources;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;
import app.call5.LogHelper;
import kotlin.jvm.functions.Function2;
import app.room.share.RoomStateUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import app.api3.UserApi;

public final class TaskProgressLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * I$0 holds collect, I$1 target and I$2 the second count. All three are saved before the
     * delay. Only collect and target are saved before the report, because both outcomes of the
     * report reset the second count.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    /**
     * 0 means a fresh start, 1 resumed after the one-second delay, and 2 resumed after the report
     * call; any other value throws.
     */
    public int label;
    public final DailyTaskHolder taskHolder;
    public final DailyTaskModel taskModel;

    public TaskProgressLoop(DailyTaskModel taskModel, DailyTaskHolder taskHolder, Continuation<? super TaskProgressLoop> continuation) {
        super(2, (Continuation) continuation);
        this.taskModel = taskModel;
        this.taskHolder = taskHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance with label 0 but shares the same model and holder.
        return (Continuation<Unit>) (Continuation) new TaskProgressLoop(this.taskModel, this.taskHolder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TaskProgressLoop) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Ticks once per second while counting is active, advances the progress bar and reports each full minute.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        int reportedTarget = 0;
        int reportedCollect = 0;
        Throwable error = null;
        int target = 0;
        int seconds = 0;
        int collect = 0;
        int step;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // After the report call, a failed call surfaces through throwOnFailure. It is
                // routed to the error step 3 instead of ending the coroutine.
                reportedTarget = this.I$1;
                reportedCollect = this.I$0;
                try {
                    ResultKt.throwOnFailure(obj);
                    step = 2;
                } catch (Exception e) {
                    error = e;
                    step = 3;
                }
            } else {
                // After the delay, all three counters are restored before the tick is handled.
                seconds = this.I$2;
                target = this.I$1;
                collect = this.I$0;
                ResultKt.throwOnFailure(obj);
                step = 1;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            DailyTaskModel taskModel = this.taskModel;
            collect = taskModel.getCollect();
            target = taskModel.getTarget();
            seconds = 0;
            step = 0;
        }
        while (true) {
            switch (step) {
                case 0:
                    this.I$0 = collect;
                    this.I$1 = target;
                    this.I$2 = seconds;
                    this.label = 1;
                    if (DelayKt.delay(1000L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    step = 1;
                    continue;
                case 1:
                    {
                        // Outside a group room the second is not counted; the loop only waits
                        // another second.
                        if (!RoomStateUtils.isGroupRoom()) {
                            step = 0;
                            continue;
                        }
                        seconds++;
                        // Progress covers the whole target in seconds. For example, collect 3,
                        // target 10 and seconds 30 gives (180+30)/600 = 0.35.
                        float progress = (collect * 60.0F + seconds) / (target * 60);
                        CustomProgressView progressView = this.taskHolder.progressView;
                        if (progressView != null) {
                            progressView.setProgress(progress);
                        }
                        // seconds is reset to 0 after every report outcome, so a report fires once
                        // per 60 counted seconds.
                        if (seconds % 60 == 0) {
                            try {
                                UserApi userApi = ServiceFactory.getService(UserApi.class, true, true);
                                this.I$0 = collect;
                                this.I$1 = target;
                                this.label = 2;
                                Object response = userApi.reportDailyTaskMinute(FormBodyHolder.getEmptyFormBody(), this);
                                if (response == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                                reportedTarget = target;
                                obj = response;
                                reportedCollect = collect;
                                step = 2;
                                continue;
                            } catch (Exception e) {
                                reportedTarget = target;
                                error = e;
                                reportedCollect = collect;
                                step = 3;
                                continue;
                            }
                        }
                        break;
                    }
                case 2:
                    {
                        int asInt;
                        try {
                            ApiResponse apiResponse = (ApiResponse) obj;
                            // An unsuccessful response keeps the earlier counts and restarts the
                            // minute without updating the text.
                            if (!apiResponse.isSuccess()) {
                                target = reportedTarget;
                                collect = reportedCollect;
                                seconds = 0;
                                break;
                            }
                            // The first value read becomes the target and the second the collect
                            // count. Both replace the local counts, so the loop follows the
                            // server's progress.
                            asInt = ((JsonObject) apiResponse.getData()).get(StringDecoder.decode("treatg")).getAsInt();
                            reportedCollect = ((JsonObject) apiResponse.getData()).get(StringDecoder.decode("collect")).getAsInt();
                        } catch (Exception e) {
                            error = e;
                            step = 3;
                            continue;
                        }
                        try {
                            this.taskModel.setCollect(reportedCollect);
                            this.taskModel.setTarget(asInt);
                            this.taskModel.setTarget(asInt);
                            TextView textView = this.taskHolder.progressText;
                            if (textView != null) {
                                // Shows collect/target and then a string resource, for example
                                // "4/10 " followed by that text.
                                textView.setText(reportedCollect + "/" + asInt + " " + AppResources.getString(R.string.jni));
                            }
                            reportedTarget = asInt;
                            target = reportedTarget;
                            collect = reportedCollect;
                            seconds = 0;
                            break;
                        } catch (Exception e) {
                            error = e;
                            reportedTarget = asInt;
                            step = 3;
                            continue;
                        }
                    }
                default:
                    // Reached only through step 3 with error set. It keeps the counts from before
                    // the report and restarts the second count, so the next report comes after
                    // another full 60 counted seconds.
                    error.printStackTrace();
                    target = reportedTarget;
                    collect = reportedCollect;
                    seconds = 0;
                    break;
            }
            // Checked after every counted second and every report outcome. For example, a server
            // reply of collect 10 and target 10 ends the loop.
            if (collect >= target) {
                LogHelper.postEvent(4127, null);
                DailyTaskHolder taskHolder = this.taskHolder;
                // The status of 2 set here is what ThrottledClickListener checks before posting
                // event 4126.
                taskHolder.showDefaultState();
                UserDailyTaskModel dailyTask = taskHolder.dailyTask;
                if (dailyTask != null) {
                    dailyTask.setStatus(2);
                }
                return Unit.INSTANCE;
            }
            // Not finished: go back to waiting one second.
            step = 0;
        }
    }
}
