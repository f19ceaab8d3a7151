package app.user3;

import KoV.aoG;

import app.dao.BaseDao;
import app.dao.GiftDao2;
import app.dispatch2.AppUtils;
import app.ids.RoomMember;
import group.GroupMember;

import com.prirerex.lite.vibe.app.data.model.user.UserInfo;

/**
 * One-argument coroutine that loads the stored member for key, maps it to a RoomMember, applies
 * transform and writes the result back. Nothing is written when no member is found or when the
 * transformed value does not map back.
 */
public final class FetchUserLambda extends JMr.mu implements J4B.wN_2 {
    public int label;
    public final String key;
    public final long uid;
    public final com.prirerex.lite.vibe.app.data.model.user.UserInfo info;
    public final J4B.wN_2<RoomMember, RoomMember> transform;

    public FetchUserLambda(String key, long uid, UserInfo info, J4B.wN_2<? super RoomMember, RoomMember> transform, JNK.jf_2<? super FetchUserLambda> paramContinuation) {
        super(1, (JNK.jf_2) paramContinuation);
        this.key = key;
        this.uid = uid;
        this.info = info;
        this.transform = (J4B.wN_2<RoomMember, RoomMember>) transform;
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(JNK.jf_2<?> paramContinuation) {
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new FetchUserLambda(key, uid, info, transform, (JNK.jf_2) paramContinuation);
    }

    @Override
    public final Object invoke(Object paramContinuation) {
        return ((FetchUserLambda) (Object) create((JNK.jf_2) paramContinuation)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 0 is the first entry, 1 is the resume after findGift and 2 is the resume after
        // update, which just finishes.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new IllegalStateException(aoG.WF("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                JBq.tg.h1(paramObject);
                return JBq.FA.h1;
            }
            JBq.tg.h1(paramObject);
        } else {
            JBq.tg.h1(paramObject);
            GiftDao2 dao = ImRepository.getImDao();
            this.label = 1;
            paramObject = dao.findGift(key, this);
            if (paramObject == suspended) {
                return suspended;
            }
        }
        // This is reached directly or on a label 1 resume, and in both cases paramObject holds the
        // find result.
        GroupMember groupMember = (GroupMember) paramObject;
        RoomMember roomMember;
        if (groupMember != null) {
            roomMember = AppUtils.toUiModel(groupMember, uid, info);
        } else {
            roomMember = null;
        }
        if (roomMember != null) {
            // store the transformed member back
            GroupMember updated = GroupMember.GroupMemberFactory.fromPayload(transform.invoke(roomMember));
            if (updated != null) {
                BaseDao baseDao = ImRepository.getBaseDao();
                // update takes an array, so the single member is wrapped.
                GroupMember[] arrayOfGroupMember = {updated};
                this.label = 2;
                if (baseDao.update(arrayOfGroupMember, this) == suspended) {
                    return suspended;
                }
            }
        }
        return JBq.FA.h1;
    }
}
