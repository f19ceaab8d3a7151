/*
 * Runs on the main dispatcher after RatingTaskCheckJob gets a successful response, and picks the
 * first basic task that is a rating task with status 0. It shows TaskDialogFragment for that task
 * id and saves the current time only when all of these hold: the activity is alive, the fragment
 * allows rating, the stored show time is not today, and a stored flag is off. A refused show
 * writes an error log, except when no task matches or the activity is already destroyed at the
 * first check. The body never suspends, so it completes in one call.
 */
package app.me;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prirerex.lite.vibe.app.internal.dialog.TaskDialogFragment;
import com.prirerex.lite.vibe.app.lib_commons.model.task.DailyTask;
import com.prirerex.lite.vibe.app.lib_commons.model.task.UserTaskData;

import java.util.List;

import api.ApiResponse;
import app.ui12.ActivityHelper;
import app.ui12.KvStore;
import pay.net.MediaUtils;
import app.core4.LogModule;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 评分任务对话框任务
 */
public final class RatingTaskDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ApiResponse<UserTaskData> ratingResult;
    public final FragmentActivity activity;
    public final MeFragment fragment;

    public RatingTaskDialogJob(ApiResponse<UserTaskData> result, FragmentActivity activity, MeFragment fragment, Continuation<? super RatingTaskDialogJob> completion) {
        super(2, (Continuation) completion);
        this.ratingResult = result;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        FragmentActivity hostActivity = this.activity;
        MeFragment meFragment = this.fragment;
        return (Continuation<Unit>) (Continuation) new RatingTaskDialogJob(this.ratingResult, hostActivity, meFragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RatingTaskDialogJob) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        UserTaskData taskData = this.ratingResult.getData();
        DailyTask ratingTask = null;
        // Null data or a null task list leaves ratingTask null, so nothing is shown or logged.
        if (taskData != null) {
            List<DailyTask> tasks = taskData.getBasicTaskList();
            if (tasks != null) {
                for (DailyTask task : tasks) {
                    // The first match wins. For rating tasks with statuses 1 then 0 the second is
                    // chosen, and later tasks are never read.
                    if (task.isRatingTask() && task.getStatus() == 0) {
                        ratingTask = task;
                        break;
                    }
                }
            }
        }
        if (ratingTask != null) {
            Handler mainHandler = ActivityHelper.mainHandler;
            FragmentActivity hostActivity = this.activity;
            if (!ActivityHelper.isDestroyed(hostActivity)) {
                String taskId = ratingTask.getTaskId();
                int i = MeFragment.initValue;
                MeFragment meFragment = this.fragment;
                if (!ActivityHelper.isDestroyed(hostActivity)) {
                    long now = System.currentTimeMillis();
                    KvStore instance = KvStore.instance;
                    String key = StringDecoder.decode("knygypt_adeag_r_i");
                    long savedTs = KvStore.getLong(key);
                    // The saved time limits showing to once per calendar day. A show earlier today
                    // makes isSameDay true and logs instead; a false ratingAllowed logs the same
                    // message.
                    if (!MediaUtils.isSameDay(now, savedTs) && meFragment.ratingAllowed) {
                        // When this flag reads true the dialog is skipped and the saved time is
                        // left as it is.
                        if (KvStore.getBoolean2(
                                StringDecoder.decode("kndie__hgtag_yepri"), Boolean.FALSE)) {
                            LogModule.INSTANCE.e("tg", StringDecoder.decode("ralt it  hkausgnsoedhid"));
                        } else {
                            TaskDialogFragment.Companion companion = TaskDialogFragment.Companion;
                            // Uses the fragment's own activity via requireActivity, which throws
                            // if the fragment is no longer attached.
                            FragmentManager supportFragmentManager = meFragment.requireActivity().getSupportFragmentManager();
                            companion.getClass();
                            TaskDialogFragment.Companion.show(supportFragmentManager, taskId);
                            String key3 = StringDecoder.decode("knygypt_adeag_r_i");
                            // Saved after showing, under the same key read above, so a second run
                            // that day stops at the same-day check.
                            KvStore.putValue(System.currentTimeMillis(), key3);
                        }
                    } else {
                        LogModule.INSTANCE.e("tg", StringDecoder.decode("ra gmnetyssit  adkaa"));
                    }
                } else {
                    LogModule.INSTANCE.e("tg", StringDecoder.decode("ra gmnetyssit  adkaa"));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
