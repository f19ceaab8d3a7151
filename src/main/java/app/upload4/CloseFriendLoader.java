/*
 * Fetches the close-friend list of one user and publishes it on the profile view model, as a
 * resumable coroutine body. At label 0 it calls the relation service and may suspend. At label 1
 * it resumes with that call's Result2. Only a Success is mapped to local CloseFriendInfo models
 * and set on closeFriends. Any other result leaves closeFriends unchanged. Every result,
 * successful or not, is then passed to AppUtils.logErrorResult.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.user.CloseFriendInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.CloseFriendInfoKt;

import java.util.ArrayList;

import app.core3.Result2;
import app.core3.Success;
import app.locator.store.RelationApi;
import app.locator.store.StoreServiceHolder;
import app.relation.CloseFriendList;
import app.relation.UserRelationDetail2;
import app.util8.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CloseFriendLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long userId;
    /**
     * Resume point of the state machine: 0 before the request is sent, 1 once the service call has
     * returned or resumed this continuation.
     */
    public int label;
    public final UserProfileViewModel viewModel;

    public CloseFriendLoader(long id, UserProfileViewModel viewModel2, Continuation<? super CloseFriendLoader> completion) {
        super(2, (Continuation) completion);
        this.userId = id;
        this.viewModel = viewModel2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a fresh instance carrying the same user id and view model, so each launch starts
        // at label 0.
        return (Continuation<Unit>) (Continuation) new CloseFriendLoader(this.userId, this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseFriendLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // A resumed call can only be at label 1; any other value means the state machine was
        // resumed wrongly, and it throws.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            RelationApi service = StoreServiceHolder.getService();
            // The label must be set before the call: when the service later resumes this object,
            // invokeSuspend takes the label-1 branch instead of sending the request again.
            this.label = 1;
            result = service.getCloseFriends(this.userId, this);
            if (result == suspended) {
                return suspended;
            }
        }
        Result2 it = (Result2) result;
        if (it instanceof Success) {
            Iterable<UserRelationDetail2> friends = (Iterable) ((CloseFriendList) ((Success) it).value).getCloseFriendList();
            // Sizes the list to the friend count when the iterable is a Collection, and to 10
            // otherwise.
            ArrayList<CloseFriendInfo> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(friends, 10));
            for (UserRelationDetail2 friend : friends) {
                list.add(CloseFriendInfoKt.toLocalModel(friend));
            }
            // LiveData.setValue must be called on the main thread, unlike postValue, so this step
            // depends on the coroutine resuming there.
            this.viewModel.closeFriends.setValue(list);
        }
        // Runs after both outcomes, so a failed fetch is still reported even though closeFriends
        // is left untouched.
        AppUtils.logErrorResult(it, StringDecoder.StringDecoder.decode("UVoMenIsfr"), StringDecoder.StringDecoder.decode("le terroisssCrriodnleF"));
        return Unit.INSTANCE;
    }
}
