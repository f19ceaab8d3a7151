/*
 * Fetches recommended live users for a daily-task dialog and opens a live room for the first of
 * them, written as a Kotlin suspend lambda whose body runs as a resumable step method. invoke
 * builds a fresh instance through create and runs invokeSuspend on it. The state field records
 * whether the network request has been issued, so a resumed call with state 1 reads the response
 * from its argument. A successful non-empty response opens the room with every user's uid and
 * dismisses the dialog; a null or empty list shows a toast; an unsuccessful response ends with no
 * visible effect.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.api3.UserApi;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import Collections2.CollectionUtils;
import app.core4.ToastHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import api.ApiResponse;
import api.FormBodyHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import live.audit.LiveRoomService;
import api.gson.ServiceFactory;
import app.service.ServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CancellationException;

public final class LoadUserInfoCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds 0 before the request and 1 while waiting for it; any other value makes invokeSuspend
     * throw.
     */
    public int state;
    public final DailyTaskDialog dialog;

    public LoadUserInfoCoroutine(DailyTaskDialog dialog, Continuation<? super LoadUserInfoCoroutine> completion) {
        // The arity 2 matches the two-argument invoke of Function2.
        super(2, (Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each run gets its own instance sharing the same dialog, so its state starts at 0.
        return (Continuation<Unit>) (Continuation) new LoadUserInfoCoroutine(this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((LoadUserInfoCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons objCOROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        finished:
        {
            Throwable error;
            failed:
            {
                if (i != 0) {
                    // On resume, obj carries the result of getRecommendLiveUsers; throwOnFailure
                    // rethrows a wrapped failure into the error handling below.
                    if (i != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    // On the first run obj is the Unit input, so this only checks that it is not a
                    // failure value.
                    ResultKt.throwOnFailure(obj);
                    try {
                        UserApi userApi = ServiceFactory.create(UserApi.class, true, true);
                        // State is set before the call so that a suspended call later resumes in
                        // the state 1 branch.
                        this.state = 1;
                        obj = userApi.getRecommendLiveUsers(FormBodyHolder.getEmptyFormBody(), this);
                        // The marker is passed up to the caller; any other value is the response
                        // and falls through.
                        if (obj == objCOROUTINE_SUSPENDED) {
                            return objCOROUTINE_SUSPENDED;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                ApiResponse apiResponse;
                Collection list;
                try {
                    apiResponse = (ApiResponse) obj;
                    // An unsuccessful response jumps to the final return, skipping both the toast
                    // and the dismissal.
                    if (!apiResponse.isSuccess()) {
                        break finished;
                    }
                    list = (Collection) apiResponse.getData();
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                DailyTaskDialog dialog = this.dialog;
                try {
                    // A null or empty list falls through to the toast.
                    if (list != null && !list.isEmpty()) {
                        UserInfo userInfo = (UserInfo) ((ArrayList) apiResponse.getData()).get(0);
                        Iterable liveList = (Iterable) apiResponse.getData();
                        // For example, three users in the response give a list of three uids in
                        // the same order.
                        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(liveList));
                        for (UserInfo user : (Iterable<UserInfo>) liveList) {
                            arrayList.add(user.getUid());
                        }
                        LiveRoomService.LiveRoomServiceDefaults.openLiveRoom((LiveRoomService) ServiceLocator.get(LiveRoomService.class), dialog.activity, userInfo,
                                StringDecoder.decode("flotamksrd_y_ai"), userInfo.getRoomType(), arrayList, 0, null, null, null, 480);
                        // Runs only after openLiveRoom returns normally; if it throws, the dialog
                        // stays open.
                        dialog.dismiss();
                        break finished;
                    }
                    Lazy toastHolder = ToastHelper.lazyHolder;
                    ToastHelper.show(dialog.getContext().getString(R.string.jt7));
                    // Returns directly instead of leaving through the finished block, with the
                    // same Unit result.
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Cancellation is rethrown. Every other caught exception, from the request through
            // opening the room, is printed and swallowed, and the coroutine still returns Unit.
            if (error instanceof CancellationException) {
                throw (CancellationException) error;
            }
            error.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
