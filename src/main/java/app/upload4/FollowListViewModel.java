/*
 * Keeps a linked list of users in LiveData and fills it from the recommendation service.
 * loadUserList launches a coroutine in the view model scope. The coroutine fetches the list,
 * publishes it as soon as the response succeeds, then passes each entry through the user
 * repository's completion step, suspending per entry. The iterator and label live on the coroutine
 * object, so a resumed call continues the walk where it stopped. Any exception replaces the
 * published list with an empty one and logs the error.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.Iterator;
import java.util.LinkedList;

import androidx.lifecycle.MutableLiveData;
import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.RecoApi;
import app.core4.Logger;
import app.ui14.LiveDataHolder;
import app.user3.UserRepository2;
import app.util8.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FollowListViewModel extends LiveDataHolder<LinkedList<UserInfo>> {

    public final void loadUserList() {
        final class FollowListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

            /**
             * Saved position in the response list. It is restored on label 2 so completion
             * continues with the next entry after a suspension.
             */
            public Iterator iterator;
            /**
             * 0 means the fetch has not started, 1 means resuming after the fetch, and 2 means
             * resuming after one entry was completed.
             */
            public int label;

            public FollowListLoader(Continuation<? super FollowListLoader> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new FollowListLoader((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return (( FollowListLoader ) (Object) create(
                        (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Iterator it = null;
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // Only the label 2 path restores the iterator. Label 1 leaves it null and
                        // builds it from the response below.
                        it = this.iterator;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                try {
                    // On resume, obj holds the result of the suspended call, and throwOnFailure
                    // rethrows its failure into the catch block below.
                    if (i != 0) {
                        ResultKt.throwOnFailure(obj);
                    } else {
                        RecoApi recoApi = ServiceFactory.getService(RecoApi.class, true, true);
                        this.label = 1;
                        // The result is either the response or the suspended marker. When the call
                        // suspends, the next invokeSuspend arrives with label 1 and the response
                        // in obj.
                        obj = RecoApi.RecoHelper.getPhotoSwitchDefault(recoApi, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    // On resume from a completed user entry the list has already been published
                    if (i != 2) {
                        ApiResponse response = (ApiResponse) obj;
                        // A failed response returns without touching the LiveData, so the
                        // previously published list stays.
                        if (!response.isSuccess()) {
                            return Unit.INSTANCE;
                        }
                        ((MutableLiveData) FollowListViewModel.this.liveData).setValue(response.getData());
                        it = ((LinkedList) response.getData()).iterator();
                    }
                    while (it.hasNext()) {
                        UserInfo userInfo = (UserInfo) it.next();
                        UserRepository2 userRepository = UserRepository2.instance;
                        // The iterator is saved before each completion call, so a suspension
                        // resumes at the following element instead of restarting the list.
                        this.iterator = it;
                        this.label = 2;
                        if (userRepository.completeUserInfo(userInfo, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including one from a single entry's completion, replaces
                    // whatever was shown with an empty list.
                    FollowListViewModel.this.liveData.setValue(new LinkedList<>());
                    Logger logger = Logger.instance;
                    Logger.e(StringDecoder.StringDecoder.decode("MwceMiVedtaohl"), StringDecoder.StringDecoder.decode("gPrtearh=ohMtctrooe ") + e);
                }
                return Unit.INSTANCE;
            }
        }
        // Each call launches a separate load in the view model scope, and nothing here cancels an
        // earlier one.
        app.core.CoroutineLauncher.launch(AppUtils.getViewModelScope(this), null, null, new FollowListLoader(null), 3);
    }
}
