/*
 * Applies a task load result to a LiveTaskFragment's adapters and section visibility. On a
 * successful response it fills the daily adapter with the basic task list and the live adapter
 * with the daily task list. Missing data is replaced by empty lists, and each section is shown
 * only when its list has entries. On a null or unsuccessful response it clears both adapters,
 * hides both sections and shows the empty view. It returns Unit without suspending.
 */
package app.dailytask;

import android.view.View;
import android.widget.LinearLayout;

import app.task4.DailyTaskAdapter;

import app.ui12.FeatureFlags.ViewAndNetUtil;

import api.ApiResponse;

import app.adapter.ContentAdapterBase;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.collections.EmptyList;

import com.prirerex.lite.vibe.app.lib_commons.model.task.UserTaskData;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class TaskUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ApiResponse<UserTaskData> response;
    public final LiveTaskFragment fragment;

    public TaskUiUpdater(final ApiResponse<UserTaskData> response,
                        final LiveTaskFragment liveTaskFragment,
                        final Continuation<? super TaskUiUpdater> continuation2) {
        super(2, (Continuation) continuation2);
        this.response = response;
        this.fragment = liveTaskFragment;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        // create rebuilds the lambda with the same response and fragment; only the continuation
        // changes.
        return (Continuation<Unit>) (Continuation) new TaskUiUpdater(this.response, this.fragment, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((TaskUiUpdater) (kotlin.coroutines.Continuation) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final ApiResponse<UserTaskData> response = this.response;
        final LiveTaskFragment fragment = this.fragment;
        List emptyList1;
        List emptyList2;
        List basicTaskList;
        List dailyTaskList;
        // A null response is how TaskLoader reports a failed load, so it takes the same branch as
        // an unsuccessful one.
        if (response != null && response.isSuccess()) {
            final UserTaskData data = response.getData();
            // Null data or a null list both fall back to EmptyList, so the later isEmpty checks in
            // this branch never see null.
            if (data == null) {
                basicTaskList = null;
            }
            else {
                basicTaskList = data.getBasicTaskList();
            }
            emptyList1 = basicTaskList;
            if (basicTaskList == null) {
                emptyList1 = EmptyList.INSTANCE;
            }
            if (data == null) {
                dailyTaskList = null;
            }
            else {
                dailyTaskList = data.getDailyTaskList();
            }
            emptyList2 = dailyTaskList;
            if (dailyTaskList == null) {
                emptyList2 = EmptyList.INSTANCE;
            }
            ((DailyTaskAdapter) fragment.getDailyAdapter()).setNewData(emptyList1);
            ((DailyTaskAdapter) fragment.getLiveAdapter()).setNewData(emptyList2);
            final LinearLayout taskLayout = fragment.taskLayout;
            LinearLayout taskLayout2;
            if ((taskLayout2 = taskLayout) == null) {
                taskLayout2 = null;
            }
            // The task section is visible only when the basic list has entries, because true ^ x
            // negates x.
            ViewAndNetUtil.setVisibleOrGone(taskLayout2, true ^ emptyList1.isEmpty());
            final LinearLayout bottomLayout = fragment.bottomLayout;
            LinearLayout bottomLayout2;
            if ((bottomLayout2 = bottomLayout) == null) {
                bottomLayout2 = null;
            }
            // The bottom section follows the daily list in the same way.
            ViewAndNetUtil.setVisibleOrGone(bottomLayout2, true ^ emptyList2.isEmpty());
            final View emptyView = fragment.emptyView;
            View view;
            if ((view = emptyView) == null) {
                view = null;
            }
            final boolean empty = emptyList1.isEmpty();
            // The empty view shows only when both lists are empty. For example, a basic list with
            // two tasks and an empty daily list shows the task section, hides the bottom section
            // and hides the empty view.
            ViewAndNetUtil.setVisibleOrGone(view, true & empty & emptyList2.isEmpty());
        }
        else {
            final View emptyView2 = fragment.emptyView;
            View view2;
            if ((view2 = emptyView2) == null) {
                view2 = null;
            }
            // On this failure path the empty view is shown first. Stale rows are then removed by
            // giving both adapters the same shared empty list.
            ViewAndNetUtil.setVisibleOrGone(view2, true);
            final ContentAdapterBase dailyTaskAdapter = (DailyTaskAdapter) fragment.getDailyAdapter();
            final EmptyList emptyList = EmptyList.INSTANCE;
            dailyTaskAdapter.setNewData(emptyList);
            ((DailyTaskAdapter) fragment.getLiveAdapter()).setNewData(emptyList);
            final LinearLayout taskLayout3 = fragment.taskLayout;
            LinearLayout taskLayout4;
            if ((taskLayout4 = taskLayout3) == null) {
                taskLayout4 = null;
            }
            // Both sections are hidden, so no leftover rows appear beside the empty view.
            ViewAndNetUtil.setVisibleOrGone(taskLayout4, false);
            final LinearLayout bottomLayout3 = fragment.bottomLayout;
            ViewAndNetUtil.setVisibleOrGone(bottomLayout3, false);
        }
        return Unit.INSTANCE;
    }
}
