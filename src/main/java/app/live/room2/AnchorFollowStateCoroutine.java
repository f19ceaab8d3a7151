/*
 * Reads the anchor uid from the holder's room params and fetches the follow relation from the
 * RelationApi store. On a Success result it switches to the main dispatcher to run
 * FollowStateUiUpdateCoroutine on the follow views. The label field records where invokeSuspend
 * resumes: 0 before the fetch, 1 after it, 2 after the main-thread update. Missing params, a null
 * uid, a non-numeric uid or a non-Success result all end with Unit and leave the views as they
 * are.
 */
package app.live.room2;

import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;

import app.core3.Result2;
import app.core3.Success;
import app.relation.UserFollowRelationResponse;
import app.locator.store.RelationApi;
import app.locator.store.StoreServiceHolder;

/**
 * Fetches the follow relation to the anchor and updates the follow controls on the main thread.
 */
public final class AnchorFollowStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final AnchorCardHolder holder;

    public AnchorFollowStateCoroutine(AnchorCardHolder anchorCardHolder, kotlin.coroutines.Continuation<? super AnchorFollowStateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.holder = anchorCardHolder;
    }

    /**
     * Builds a fresh instance through create and starts it at label 0, so each invocation runs its
     * own state machine.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AnchorFollowStateCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AnchorFollowStateCoroutine(this.holder, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            BaseRoomParams baseRoomParams = this.holder.roomParams;
            if (baseRoomParams == null) {
                return kotlin.Unit.INSTANCE;
            }
            String anchorUid = baseRoomParams.getAnchorUid();
            if (anchorUid == null) {
                return kotlin.Unit.INSTANCE;
            }
            // toLongOrNull turns a uid of "12345" into 12345, but "abc" or an empty uid into null,
            // which ends the coroutine before any request.
            Long longOrNull = kotlin.text.StringsKt.toLongOrNull(anchorUid);
            if (longOrNull == null) {
                return kotlin.Unit.INSTANCE;
            }
            long longValue = longOrNull;
            RelationApi store = StoreServiceHolder.getService();
            // The label is set before the call so that, if getRelation suspends, the resumed
            // invokeSuspend enters the label 1 branch with the response in obj.
            this.label = 1;
            obj = store.getRelation(longValue, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            kotlin.ResultKt.throwOnFailure(obj);
        } else if (i == 2) {
            kotlin.ResultKt.throwOnFailure(obj);
            return kotlin.Unit.INSTANCE;
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        Result2 outcome = (Result2) obj;
        if (outcome instanceof Success) {
            UserFollowRelationResponse userFollowRelationResponse = (UserFollowRelationResponse) ((Success) outcome).value;
            // The UI update touches views, so it runs on the main dispatcher; withContext suspends
            // this coroutine until the update finishes, and the coroutine then resumes at label 2.
            kotlinx.coroutines.MainCoroutineDispatcher coroutineContext = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
            FollowStateUiUpdateCoroutine followStateUiUpdateCoroutine = new FollowStateUiUpdateCoroutine(userFollowRelationResponse, this.holder, null);
            this.label = 2;
            if (kotlinx.coroutines.BuildersKt.withContext(coroutineContext, followStateUiUpdateCoroutine, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
