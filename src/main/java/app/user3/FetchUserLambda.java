/*
 * Runs inside a database transaction to load one member by key, transform its UI model and store
 * the result. It looks the member up with findGift on the DAO, then builds a RoomMember with
 * toUiModel from the uid and user info captured at construction. That RoomMember goes through
 * transform, is converted back with GroupMemberFactory, and is written with a one-element DAO
 * update. If there is no stored member, no UI model or no back-converted member, the body ends
 * with Unit and the update is skipped.
 */
package app.user3;

import StringDecoder.StringDecoder;

import app.dao.BaseDao;
import app.dao.GiftDao2;
import app.dispatch2.AppUtils;
import app.ids.RoomMember;
import group.GroupMember;

import com.prirerex.lite.vibe.app.data.model.user.UserInfo;

public final class FetchUserLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * 0 means start, 1 means resuming after findGift and 2 means resuming after update; other
     * values throw.
     */
    public int label;
    public final String key;
    /**
     * The caller reads uid and info before the transaction starts; they are used only for the UI
     * conversion.
     */
    public final long uid;
    public final com.prirerex.lite.vibe.app.data.model.user.UserInfo info;
    public final kotlin.jvm.functions.Function1<RoomMember, RoomMember> transform;

    public FetchUserLambda(String key, long uid, UserInfo info, kotlin.jvm.functions.Function1<? super RoomMember, RoomMember> transform, kotlin.coroutines.Continuation<? super FetchUserLambda> paramContinuation) {
        super(1, (kotlin.coroutines.Continuation) paramContinuation);
        this.key = key;
        this.uid = uid;
        this.info = info;
        this.transform = (kotlin.jvm.functions.Function1<RoomMember, RoomMember>) transform;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> paramContinuation) {
        // create copies all four captured values into a new instance; no receiver is stored
        // because this body takes only a continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchUserLambda(key, uid, info, transform, (kotlin.coroutines.Continuation) paramContinuation);
    }

    @Override
    public final Object invoke(Object paramContinuation) {
        return ((FetchUserLambda) (Object) create((kotlin.coroutines.Continuation) paramContinuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // Once the update has resumed there is nothing left to do, so the body finishes.
                kotlin.ResultKt.throwOnFailure(paramObject);
                return kotlin.Unit.INSTANCE;
            }
            // Resuming after findGift: paramObject now holds the looked-up member, which may be
            // null.
            kotlin.ResultKt.throwOnFailure(paramObject);
        } else {
            kotlin.ResultKt.throwOnFailure(paramObject);
            GiftDao2 dao = ImRepository.getImDao();
            this.label = 1;
            paramObject = dao.findGift(key, this);
            if (paramObject == suspended) {
                return suspended;
            }
        }
        // A null from findGift means no member is stored for the key, and the body ends without
        // writing.
        GroupMember groupMember = (GroupMember) paramObject;
        RoomMember roomMember;
        if (groupMember != null) {
            roomMember = AppUtils.toUiModel(groupMember, uid, info);
        } else {
            roomMember = null;
        }
        if (roomMember != null) {
            // store the transformed member back
            GroupMember updated = GroupMember.GroupMemberFactory.INSTANCE.from(transform.invoke(roomMember));
            if (updated != null) {
                GiftDao2 baseDao = ImRepository.getImDao();
                GroupMember[] arrayOfGroupMember = {updated};
                // label is set to 2 before the update so that a suspended write resumes in the
                // label-2 branch.
                this.label = 2;
                if (baseDao.update(arrayOfGroupMember, this) == suspended) {
                    return suspended;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
