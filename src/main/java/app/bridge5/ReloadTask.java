/*
 * Reloads the followed live rooms as a resumable coroutine state machine. One request is sent with
 * a fresh id from MonotonicClock. A failed response posts its message to the view model's
 * loadError. A successful one is handed to a ReloadPublisher on the main dispatcher, after which
 * each returned user is stamped with the same id and completed in turn by UserRepository2. The
 * state field is the resume point; L$0, reqId and callback keep live values across suspensions,
 * and exceptions caught after the first step also go to loadError.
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

public final class ReloadTask extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit> onResult;

    public final GameLobbyList viewModel;

    /**
     * Scope after create, then the view model at state 1, the RefreshInfo at state 2 and the user
     * iterator at state 3.
     */
    private Object L$0;

    /**
     * Request id saved before every suspension and restored on resume, so all users get the id
     * that was sent.
     */
    public long reqId;

    /**
     * Resume point from 0 to 3; any other value raises IllegalStateException.
     */
    public int state;

    /**
     * Callback held only across the first suspension and nulled once the publisher has it.
     */
    public kotlin.jvm.functions.Function1 callback;

    public ReloadTask(final GameLobbyList viewModel, kotlin.jvm.functions.Function1<? super RefreshInfo<UserInfo>, kotlin.Unit> onResult, final Continuation<? super ReloadTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.onResult = (kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onResult;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object value, final Continuation<?> completion) {
        ReloadTask reloadTask = new ReloadTask(this.viewModel, this.onResult, (Continuation) completion);
        // A new instance starts at state 0 with the scope parked in L$0.
        reloadTask.L$0 = value;
        return (Continuation<kotlin.Unit>)(Continuation) reloadTask;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ReloadTask) (Object) create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        Object outcome = null;
        done: {
            Throwable t;
            failed: {
                long reqId;
                Iterator iterator;
                iterate: {
                    RefreshInfo refreshListBean;
                    published: {
                        kotlin.jvm.functions.Function1 callback;
                        GameLobbyList viewModel2;
                        // Each nonzero state reloads its locals from the fields and resumes after
                        // the call it suspended in: state 2 goes straight to reading the list,
                        // state 3 back into the loop.
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                    }
                                    reqId = this.reqId;
                                    iterator = (Iterator) this.L$0;
                                    try {
                                        kotlin.ResultKt.throwOnFailure(result);
                                        break iterate;
                                    } catch (Throwable t2) {
                                        t = t2;
                                        break failed;
                                    }
                                }
                                reqId = this.reqId;
                                refreshListBean = (RefreshInfo) this.L$0;
                                try {
                                    kotlin.ResultKt.throwOnFailure(result);
                                    break published;
                                } catch (Throwable t2) {
                                    t = t2;
                                    break failed;
                                }
                            }
                            reqId = this.reqId;
                            callback = this.callback;
                            // At state 1 the resumed value in result is the response, left in
                            // place for the check below.
                            viewModel2 = (GameLobbyList) this.L$0;
                            try {
                                kotlin.ResultKt.throwOnFailure(result);
                            } catch (Throwable t2) {
                                t = t2;
                                break failed;
                            }
                        } else {
                            // This first check sits outside any try, so a failed start propagates
                            // instead of reaching loadError.
                            kotlin.ResultKt.throwOnFailure(result);
                            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                            viewModel2 = this.viewModel;
                            callback = this.onResult;
                            try {
                                // Example: if next() yields 7, the request carries 7 and every
                                // user in the reply is later stamped with 7.
                                reqId = MonotonicClock.instance.next();
                                RecoApi recoApi = ServiceFactory.getService(RecoApi.class, true, true);
                                // Fields are written before the call because locals do not survive
                                // a suspension.
                                this.L$0 = viewModel2;
                                this.callback = callback;
                                this.reqId = reqId;
                                this.state = 1;
                                result = recoApi.listFollowingLiveRooms(reqId, this);
                                // Only the COROUTINE_SUSPENDED marker returns early; a direct
                                // response falls through to the check below.
                                if (result == coroutine_SUSPENDED) {
                                    return coroutine_SUSPENDED;
                                }
                            } catch (Throwable t2) {
                                t = t2;
                                break failed;
                            }
                        }
                        try {
                            final ApiResponse apiResponse = (ApiResponse) result;
                            if (!apiResponse.isSuccess()) {
                                final aeF_2<String> loadError = viewModel2.loadError;
                                final String msg = apiResponse.getMsg();
                                // A null message falls back to a decoded constant, so an
                                // unsuccessful reply always posts to loadError and then ends with
                                // Unit.
                                loadError.tc(msg == null ? StringDecoder.decode("") : msg);
                                outcome = kotlin.Unit.INSTANCE;
                                break done;
                            }
                            refreshListBean = (RefreshInfo) apiResponse.getData();
                            // Successful but empty data ends the run with outcome still null,
                            // without publishing anything.
                            if (refreshListBean == null) {
                                break done;
                            }
                            final DefaultScheduler scheduler = (DefaultScheduler) Dispatchers.getDefault();
                            final MainCoroutineDispatcher main = MainDispatcherLoader.dispatcher;
                            // The publisher clears and refills users on the main dispatcher; user
                            // completion below waits until this step returns or resumes.
                            final ReloadPublisher reloadPublisher = new ReloadPublisher(viewModel2, refreshListBean, callback, null);
                            this.L$0 = refreshListBean;
                            this.callback = null;
                            this.reqId = reqId;
                            this.state = 2;
                            if (CoroutineLauncher.async(main, reloadPublisher, this) == coroutine_SUSPENDED) {
                                return coroutine_SUSPENDED;
                            }
                        } catch (Throwable t2) {
                            t = t2;
                            break failed;
                        }
                    }
                    try {
                        List list = refreshListBean.getList();
                        // A null list skips completion after the page has already been published.
                        if (list == null) {
                            break done;
                        }
                        iterator = ((Iterable) list).iterator();
                    } catch (Throwable t2) {
                        t = t2;
                        break failed;
                    }
                }
                try {
                    while (iterator.hasNext()) {
                        UserInfo userInfo = (UserInfo) iterator.next();
                        userInfo.setReqId(reqId);
                        final UserRepository2 userRepository2 = UserRepository2.instance;
                        // The iterator is stored so state 3 resumes with the next user after
                        // completeUserInfo suspends.
                        this.L$0 = iterator;
                        this.reqId = reqId;
                        this.state = 3;
                        if (userRepository2.completeUserInfo(userInfo, this) == coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED;
                        }
                    }
                    outcome = kotlin.Unit.INSTANCE;
                    break done;
                } catch (Throwable t2) {
                    t = t2;
                }
            }
            // Any caught Throwable becomes a Result.Failure so that reporting happens in one place
            // below.
            outcome = new kotlin.Result.Failure(t);
        }
        final Throwable exceptionOrNull = ComposeTypes.Result2.exceptionOrNull(outcome);
        if (exceptionOrNull != null) {
            final aeF_2<String> loadError2 = this.viewModel.loadError;
            final String message = exceptionOrNull.getMessage();
            // Exceptions are posted to the same loadError as unsuccessful replies, with the same
            // fallback for a missing message.
            loadError2.tc(message == null ? StringDecoder.decode("") : message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
