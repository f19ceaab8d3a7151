/*
 * Loads one page of game rooms for the lobby as a resumable coroutine state machine. A fresh
 * request id from MonotonicClock is sent with the paged request. A failed response shows its
 * message as a toast. A successful page is handed to a RefreshPublisher on the main dispatcher,
 * then every user in it is stamped with the same id and completed one by one through
 * UserRepository2. The label field records where to resume, L$0, reqId, forceRefresh and $callback
 * carry live values across suspensions, and exceptions caught after the first step are posted to
 * the view model's refreshError.
 */
package app.bridge5;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import androidx.lifecycle.aeF_2;

import api.ApiResponse;
import api.gson.ServiceFactory;

import app.api3.RecoApi;
import app.core4.ToastHelper;
import app.user3.UserRepository2;

import util.clock.MonotonicClock;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Iterator;
import java.util.List;

public final class RefreshTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Refresh flag captured at construction; it is copied into forceRefresh before the first
     * suspension.
     */
    public final boolean $refreshing;
    /**
     * Working copy of the callback, kept across the first suspension and cleared once the
     * publisher holds it.
     */
    public kotlin.jvm.functions.Function1 $callback;
    /**
     * Resume point: 0 starts the request, 1 resumes after the page request, 2 after publishing, 3
     * inside the per-user loop.
     */
    public int label;
    /**
     * Holds a different object per state: the scope after create, the view model at label 1, the
     * RefreshInfo at label 2 and the user iterator at label 3.
     */
    private Object L$0;
    public final GameLobbyList this$0;
    public boolean forceRefresh;
    public final kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit> onResult;
    /**
     * Request id saved before each suspension, so resumed code stamps users with the id that was
     * sent.
     */
    public long reqId;

    public RefreshTask(GameLobbyList viewModel, boolean refreshing, kotlin.jvm.functions.Function1<? super RefreshInfo<UserInfo>, kotlin.Unit> callback, Continuation<? super RefreshTask> continuation) {
        super(2, (Continuation) continuation);
        this$0 = viewModel;
        $refreshing = refreshing;
        onResult = (kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function1) callback;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a new instance, so label and the saved fields begin at state 0; the
        // scope is parked in L$0.
        RefreshTask refreshTask = new RefreshTask(this$0, $refreshing, onResult, (Continuation) completion);
        refreshTask.L$0 = value;
        return (Continuation<kotlin.Unit>) (Continuation) refreshTask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RefreshTask) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        Object outcome = null;
        done: {
            Throwable failure;
            failed: {
                long startReqId;
                Iterator iterator;
                iterate: {
                    RefreshInfo list;
                    published: {
                        boolean refreshing;
                        kotlin.jvm.functions.Function1 callback;
                        GameLobbyList viewModel;
                        Object listGameRoom;
                        // Each nonzero label restores its locals from the fields and jumps past
                        // the suspension it left; label 3 re-enters the loop with the saved
                        // iterator and continues with the next user.
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                    }
                                    startReqId = reqId;
                                    iterator = (Iterator) L$0;
                                    try {
                                        kotlin.ResultKt.throwOnFailure($result);
                                        break iterate;
                                    } catch (Throwable t) {
                                        failure = t;
                                        break failed;
                                    }
                                }
                                startReqId = reqId;
                                list = (RefreshInfo) L$0;
                                try {
                                    kotlin.ResultKt.throwOnFailure($result);
                                    break published;
                                } catch (Throwable t) {
                                    failure = t;
                                    break failed;
                                }
                            }
                            startReqId = reqId;
                            refreshing = forceRefresh;
                            callback = $callback;
                            viewModel = (GameLobbyList) L$0;
                            try {
                                kotlin.ResultKt.throwOnFailure($result);
                                // At label 1 the resumed value itself is the page response.
                                listGameRoom = $result;
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        } else {
                            // This check sits outside every try block, so a failed result on first
                            // start escapes the coroutine instead of reaching refreshError.
                            kotlin.ResultKt.throwOnFailure($result);
                            CoroutineScope coroutineScope = (CoroutineScope) L$0;
                            viewModel = this$0;
                            refreshing = $refreshing;
                            callback = onResult;
                            try {
                                // Example: if next() returns 42, that 42 is sent with the page
                                // request and later set as reqId on every returned user.
                                startReqId = MonotonicClock.instance.next();
                                RecoApi recoApi = ServiceFactory.getService(RecoApi.class, true, true);
                                int page = viewModel.page;
                                // Locals do not survive a suspension, so they are written to
                                // fields first and label 1 restores them from here.
                                L$0 = viewModel;
                                $callback = callback;
                                forceRefresh = refreshing;
                                reqId = startReqId;
                                label = 1;
                                listGameRoom = recoApi.listGameRoomPaging(page, startReqId, this);
                                // Only the COROUTINE_SUSPENDED marker returns early; any other
                                // value is the response and falls through without suspending.
                                if (listGameRoom == suspendReturn) {
                                    return suspendReturn;
                                }
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        }
                        try {
                            ApiResponse apiResponse = (ApiResponse) listGameRoom;
                            if (!apiResponse.isSuccess()) {
                                // An empty message shows no toast, yet the run still ends normally
                                // with Unit.
                                if (apiResponse.getMsg().length() > 0) {
                                    kotlin.Lazy toastHolder = ToastHelper.instance;
                                    ToastHelper.show(apiResponse.getMsg());
                                }
                                outcome = kotlin.Unit.INSTANCE;
                                break done;
                            }
                            list = (RefreshInfo) apiResponse.getData();
                            // A successful response with no data ends the run with outcome left
                            // null rather than a Failure.
                            if (list == null) {
                                break done;
                            }
                            DefaultScheduler scheduler = (DefaultScheduler) Dispatchers.getDefault();
                            MainCoroutineDispatcher context = MainDispatcherLoader.dispatcher;
                            // The publisher receives the callback and refreshing flag and runs on
                            // the main dispatcher; user completion below starts only after this
                            // call returns or resumes.
                            RefreshPublisher refreshListResultPublisher = new RefreshPublisher(viewModel, list, null, callback, refreshing);
                            L$0 = list;
                            // The publisher now holds the callback, so the field is cleared before
                            // suspending.
                            $callback = null;
                            reqId = startReqId;
                            label = 2;
                            if (CoroutineLauncher.async(context, refreshListResultPublisher, this) == suspendReturn) {
                                return suspendReturn;
                            }
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                    }
                    try {
                        List data = list.getList();
                        // A page whose list is null ends the run after publishing, with no users
                        // to complete.
                        if (data == null) {
                            break done;
                        }
                        iterator = ((Iterable) data).iterator();
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                }
                try {
                    while (iterator.hasNext()) {
                        UserInfo userInfo = (UserInfo) iterator.next();
                        // Each user carries the request id of the fetch that produced it.
                        userInfo.setReqId(startReqId);
                        UserRepository2 userRepository2 = UserRepository2.instance;
                        // The iterator is saved so label 3 can continue the loop at the next user
                        // after completeUserInfo suspends.
                        L$0 = iterator;
                        reqId = startReqId;
                        label = 3;
                        if (userRepository2.completeUserInfo(userInfo, this) == suspendReturn) {
                            return suspendReturn;
                        }
                    }
                    outcome = kotlin.Unit.INSTANCE;
                    break done;
                } catch (Throwable t) {
                    failure = t;
                }
            }
            // Every Throwable caught after the first check is wrapped as a Result.Failure so the
            // single reporting step below handles it.
            outcome = new kotlin.Result.Failure(failure);
        }
        Throwable error = ComposeTypes.Result2.exceptionOrNull(outcome);
        if (error != null) {
            aeF_2<String> refreshError = this$0.refreshError;
            String message = error.getMessage();
            // A Throwable without a message falls back to a decoded constant, so every caught
            // failure posts something to refreshError.
            refreshError.tc(message == null ? StringDecoder.decode("") : message);
        }
        return kotlin.Unit.INSTANCE;
    }

}
