/*
 * Implements a paging load as a hand-written suspend state machine, where step records the point
 * to resume from. Step 0 sets the page, gathers the current user's purpose and interests, takes a
 * request id from MonotonicClock and calls RecoApi. Step 1 resumes with the response, step 2
 * resumes after RefreshUsersApply ran on the main dispatcher, and step 3 resumes after each user's
 * completeUserInfo. Any caught exception is logged and turned into an error message, while a
 * failed response posts its own message instead.
 */
package app.bridge5;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;
import app.user3.UserRepository2;
import app.user3.UserManager;
import util.clock.MonotonicClock;
import app.api3.RecoApi;
import app.dispatch3.ErrorLog;
import app.media.units.DebugLog;
import app.core4.Logger;
import api.ApiResponse;
import api.gson.ServiceFactory;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Iterator;
import java.util.List;

/** Loads a page of users, applies it to the view model and completes each user's info. */
public final class RefreshUsersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /** invoked with the loaded page */
    public final kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit> onResult;
    public final GameLobbyList viewModel;
    public final String fromId;
    public final String toId;
    public final boolean isRefresh;
    /**
     * Holds the API response while awaiting step 2 and the user iterator while awaiting step 3, so
     * each resume picks up where it stopped.
     */
    public Object pending;
    /**
     * The request id of this load, saved before each suspension and set on every loaded user.
     */
    public long reqId;
    /**
     * The resume point: 0 before the request, 1 awaiting the API, 2 awaiting the main-thread
     * apply, 3 awaiting one user's completion.
     */
    public int step;

    public RefreshUsersCoroutine(
            final boolean isRefresh,
            final GameLobbyList viewModel,
            final String fromId,
            final String toId,
            final kotlin.jvm.functions.Function1<? super RefreshInfo<UserInfo>, kotlin.Unit> onResult,
            final kotlin.coroutines.Continuation<? super RefreshUsersCoroutine> completion
    ) {
        // The 2 is the lambda's arity and matches the scope and continuation that invoke takes.
        super(2, (kotlin.coroutines.Continuation) completion);
        this.isRefresh = isRefresh;
        this.viewModel = viewModel;
        this.fromId = fromId;
        this.toId = toId;
        this.onResult = (kotlin.jvm.functions.Function1<RefreshInfo<UserInfo>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onResult;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(final Object o, final kotlin.coroutines.Continuation<?> completion) {
        // A fresh instance with the same captured arguments and a new completion, so step, pending
        // and reqId start clean.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RefreshUsersCoroutine(isRefresh, viewModel, fromId, toId, onResult, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(final Object value, final Object value2) {
        // The scope argument is only cast, and invokeSuspend starts at step 0 with Unit.
        return ((RefreshUsersCoroutine) (Object) create((CoroutineScope) value, (kotlin.coroutines.Continuation) value2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        GameLobbyList viewModel = this.viewModel;
        end: {
            Exception e;
            failure: {
                long reqId;
                Iterator iterator;
                resumeLoop: {
                    ApiResponse response;
                    resumeApplied: {
                        Object result;
                        // A zero step means a first entry, and any other value selects which
                        // suspension is being resumed.
                        if (step != 0) {
                            if (step != 1) {
                                if (step != 2) {
                                    if (step != 3) {
                                        // A step outside 0 to 3 is rejected with an
                                        // IllegalStateException.
                                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                                    }
                                    // Step 3 resumes after completeUserInfo, and the saved
                                    // iterator continues the loop with the next user.
                                    reqId = this.reqId;
                                    iterator = (Iterator) this.pending;
                                    try {
                                        kotlin.ResultKt.throwOnFailure(o);
                                        break resumeLoop;
                                    } catch (Exception ex) {
                                        e = ex;
                                        break failure;
                                    }
                                }
                                // Step 2 resumes after the main-thread apply, and the saved
                                // response is used to start the user loop.
                                reqId = this.reqId;
                                response = (ApiResponse) this.pending;
                                try {
                                    kotlin.ResultKt.throwOnFailure(o);
                                    break resumeApplied;
                                } catch (Exception ex) {
                                    e = ex;
                                    break failure;
                                }
                            }
                            // Step 1 resumes with the API response, delivered as o.
                            reqId = this.reqId;
                            try {
                                kotlin.ResultKt.throwOnFailure(o);
                                result = o;
                            } catch (Exception ex) {
                                e = ex;
                                break failure;
                            }
                        } else {
                            // This failure check sits outside any try, so a failure here
                            // propagates instead of becoming an error message.
                            kotlin.ResultKt.throwOnFailure(o);
                            // A refresh restarts at page 1; otherwise the next page is requested,
                            // so page 3 becomes 4.
                            if (isRefresh) {
                                viewModel.page = 1;
                            } else {
                                viewModel.page++;
                            }
                            Logger logger = Logger.Logger;
                            String tag = viewModel.tag;
                            DebugLog.appendAndLog(new StringBuilder().append(StringDecoder.decode("p=aezigeS")), viewModel.page, logger, tag);
                            UserManager.instance.getClass();
                            UserInfo info = UserManager.getCurrentUser();
                            String purpose;
                            // When there is no current user or the field is null, a decoded
                            // default string is sent instead.
                            if (info == null || (purpose = info.getPurpose()) == null) {
                                purpose = StringDecoder.decode("");
                            }
                            String interests;
                            if (info == null || (interests = info.getInterests()) == null) {
                                interests = StringDecoder.decode("");
                            }
                            String typeParam = AppUtils.isCurrentUserInterviewee() ? StringDecoder.decode("usre") : StringDecoder.decode("");
                            // A new request id is taken for each load; it is sent with the request
                            // and later set on every user from this page.
                            reqId = MonotonicClock.instance.next();
                            try {
                                RecoApi service = ServiceFactory.getService(RecoApi.class, true, true);
                                int page = viewModel.page;
                                int pageSize = viewModel.pageSize;
                                String extraParam = StringDecoder.decode("");
                                String fromId = this.fromId;
                                String toId = this.toId;
                                // The request id and step 1 are saved before the call, because a
                                // suspending call can return before this method is resumed with
                                // the response.
                                this.reqId = reqId;
                                this.step = 1;
                                result = service.listTagVideoRoomPaging(page, pageSize, extraParam, purpose, interests, typeParam, fromId, toId, reqId, this);
                                // COROUTINE_SUSPENDED means the call will resume this object later
                                // through invokeSuspend at step 1.
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Exception ex) {
                                e = ex;
                                break failure;
                            }
                        }
                        try {
                            response = (ApiResponse) result;
                            // A response that is not successful posts its message and ends without
                            // running the callback or touching the users.
                            if (!response.isSuccess()) {
                                viewModel.errorMessage.tc(response.getMsg());
                                break end;
                            }
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                            // The page is applied by RefreshUsersApply, which runs on the main
                            // dispatcher through withContext.
                            RefreshUsersApply apply = new RefreshUsersApply(isRefresh, this.viewModel, response, onResult, null);
                            // The response and step 2 are saved before withContext, so the resume
                            // can read the page's list.
                            this.pending = response;
                            this.reqId = reqId;
                            this.step = 2;
                            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, apply, this) == suspended) {
                                return suspended;
                            }
                        } catch (Exception ex) {
                            e = ex;
                            break failure;
                        }
                    }
                    try {
                        List list = ((RefreshInfo) response.getData()).getList();
                        // A null list leaves no users to complete, so the run ends.
                        if (list == null) {
                            break end;
                        }
                        iterator = ((Iterable) list).iterator();
                    } catch (Exception ex) {
                        e = ex;
                        break failure;
                    }
                }
                try {
                    // Users are completed one at a time in list order. Each completion can
                    // suspend, so the iterator is saved each time and step 3 resumes the same
                    // loop.
                    while (iterator.hasNext()) {
                        UserInfo info = (UserInfo) iterator.next();
                        // Tags each user with this load's request id before completion.
                        info.setReqId(reqId);
                        UserRepository2 repository = UserRepository2.instance;
                        this.pending = iterator;
                        this.reqId = reqId;
                        this.step = 3;
                        if (repository.completeUserInfo(info, this) == suspended) {
                            return suspended;
                        }
                    }
                    break end;
                } catch (Exception ex) {
                    e = ex;
                }
            }
            // All failures caught above end up here, where the exception is logged with the view
            // model's tag and a generic error message is posted.
            Logger logger = Logger.Logger;
            GameLobbyList model = this.viewModel;
            String tag = model.tag;
            ErrorLog.logError("lDoirLre  adava:rtoe", new StringBuilder(), e, logger, tag);
            model.errorMessage.tc(StringDecoder.decode("lea aatdfvdiad eill o"));
        }
        // Success, a failed response and a caught exception all return Unit.
        return kotlin.Unit.INSTANCE;
    }
}
