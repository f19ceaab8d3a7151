/*
 * Loads one page of nearby users as a resumable coroutine for NearbyViewModel. It reads the
 * current user's uid and takes a request id from MonotonicClock. It then calls one of two RecoApi
 * endpoints, chosen by CodeMatcher.hasAccess. On success it publishes the list to usersLiveData at
 * once. It then stamps each user with the request id and passes the user to
 * UserRepository2.completeUserInfo one at a time. A failed response, or any exception other than
 * cancellation, ends in viewModel.errorMessage.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import androidx.lifecycle.MutableLiveData;
import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.RecoApi;
import app.core4.AppResources;
import app.core4.CodeMatcher;
import app.core4.Logger;
import app.dispatch3.CameraErrorLogger;
import app.user3.UserManager;
import app.user3.UserRepository2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.clock.MonotonicClock;

public final class UserListSyncer extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Kept in a field so that every resume stamps the same id on every user of this page.
     */
    public long reqId;
    /**
     * Holds the position in the user list across a suspension in completeUserInfo.
     */
    public Iterator iterator;
    /**
     * Resume state: 0 is the first run, 1 or 2 means waiting on the chosen API call, and 3 means
     * waiting on completeUserInfo.
     */
    public int label;

    public final int page;
    public final NearbyViewModel viewModel;
    public final boolean refresh;

    public UserListSyncer(int page, NearbyViewModel viewModel, boolean refresh, Continuation<? super UserListSyncer> continuation) {
        super(2, (Continuation) continuation);
        this.page = page;
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserListSyncer( this.page, this.viewModel,
                this.refresh, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (( UserListSyncer ) (Object)
                create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponse<List<UserInfo>> data;
        long next;
        Iterator it;
        String uid = null;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            UserManager.instance.getClass();
            UserProperties userProperties = UserManager.getCurrentUser();
            // The code falls back to a fixed default uid when there is no current user or the user
            // has no uid.
            if (userProperties == null || (uid = userProperties.getUid()) == null) {
                uid = StringDecoder.StringDecoder.decode("");
            }
            // One id per page load, so every user from the same response carries the same value.
            next = MonotonicClock.instance.next();
            it = null;
        } else if (i == 1 || i == 2) {
            next = this.reqId;
            it = null;
        } else if (i == 3) {
            next = this.reqId;
            it = this.iterator;
        } else {
            // Any label outside 0 to 3 means the coroutine was resumed in a state it never saves.
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            if (i == 0) {
                // When hasAccess is false the request goes to getNearbyCou. When it is true the
                // request goes to getNearBy. Labels 1 and 2 tell the two paths apart.
                if (!CodeMatcher.hasAccess()) {
                    RecoApi recoApi2 = ServiceFactory.getService(RecoApi.class, true, true);
                    this.reqId = next;
                    this.label = 1;
                    obj = recoApi2.getNearbyCou(page, uid, this);
                } else {
                    RecoApi recoApi = ServiceFactory.getService(RecoApi.class, true, true);
                    this.reqId = next;
                    this.label = 2;
                    obj = recoApi.getNearBy(page, uid, this);
                }
                // The suspended marker means the call will resume this method later, with its
                // result in obj.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                // On resume, a failed result is rethrown here and reaches the catch blocks below.
                ResultKt.throwOnFailure(obj);
            }
            // On resume from a completed user entry the list has already been published
            if (i != 3) {
                data = (ApiResponse) obj;
                if (!data.isSuccess()) {
                    Logger.instance.d(StringDecoder.StringDecoder.decode("NeaoVrleeyMwBdi"), StringDecoder.StringDecoder.decode("gyiNt i:staBedeerf alL") + data.getMsg());
                    // setValue, unlike postValue, must run on the main thread, so this path
                    // assumes the coroutine resumes there.
                    viewModel.errorMessage.setValue(data.getMsg());
                    return Unit.INSTANCE;
                }
                // The second argument is true only when the page has users, so a page of 0 users
                // sets it to false. refresh comes from the caller.
                viewModel.usersLiveData.setValue(new RefreshInfo<>((List) data.getData(), !((Collection) data.getData()).isEmpty(), refresh, false, null, 24, null));
                it = ((ArrayList) data.getData()).iterator();
            }
            while (it.hasNext()) {
                UserInfo userInfo = (UserInfo) it.next();
                userInfo.setReqId(next);
                // Iterator, id and label are saved before each call, so a resume with label 3
                // continues with the next user.
                this.iterator = it;
                this.reqId = next;
                this.label = 3;
                if (UserRepository2.instance.completeUserInfo(userInfo, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } catch (CancellationException e) {
            // Cancellation is rethrown, so a cancelled load stops quietly and does not show an
            // error.
            throw e;
        } catch (Exception e) {
            // Any other failure is logged with the same tag used for failed responses, and a fixed
            // string resource is shown instead of the exception text.
            Logger logger = Logger.instance;
            String tag = StringDecoder.StringDecoder.decode("NeaoVrleeyMwBdi");
            CameraErrorLogger.log("gyc LpN :sntteBeoierxeati", new StringBuilder(), e, logger, tag);
            this.viewModel.errorMessage.setValue(AppResources.getString(R.string.qxy));
        }
        return Unit.INSTANCE;
    }
}
