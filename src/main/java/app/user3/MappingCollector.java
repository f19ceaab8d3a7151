/*
 * Converts each GroupMember emitted upstream into a RoomMember and forwards it to a downstream
 * collector. For each element it reads the current uid and user, maps the member with toUiModel
 * and emits the result downstream; a null member passes through as null. A local continuation
 * class lets emit suspend on the downstream emit and later re-enter itself at the saved label.
 */
package app.user3;

import StringDecoder.StringDecoder;

import app.dispatch2.AppUtils;
import app.ids.RoomMember;
import group.GroupMember;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfoKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class MappingCollector<T> implements FlowCollector {
    /**
     * The collector that receives the converted values; each emit is forwarded to it exactly once.
     */
    public final FlowCollector downstream;

    public MappingCollector(FlowCollector paramFlowCollector) {
        this.downstream = paramFlowCollector;
    }

    @Override
    public final Object emit(Object paramObject, kotlin.coroutines.Continuation paramContinuation) {
        // continuation that re-enters emit when it is resumed
        final class MappingCollector$emit$1 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object result;
            public int label;

            public MappingCollector$emit$1(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this continuation as resuming, so emit reuses it
                // instead of wrapping it again.
                label |= 0x80000000;
                return MappingCollector.this.emit(null, this);
            }
        }
        MappingCollector$emit$1 mappingCollector$emit$1;
        reuse: {
            // A continuation of this local class with the sign bit set is reused after the bit is
            // cleared, so label 0x80000001 becomes 1. Any other continuation, including null, gets
            // a new wrapper around it.
            if (paramContinuation != null && paramContinuation.getClass() == MappingCollector$emit$1.class) {
                mappingCollector$emit$1 = (MappingCollector$emit$1) paramContinuation;
                int label = mappingCollector$emit$1.label;
                if ((label & 0x80000000) != 0) {
                    mappingCollector$emit$1.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            mappingCollector$emit$1 = new MappingCollector$emit$1(paramContinuation);
        }
        Object object = mappingCollector$emit$1.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // 0 performs the mapping and 1 resumes after the downstream emit; other values throw.
        int i = mappingCollector$emit$1.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(object);
        } else {
            kotlin.ResultKt.throwOnFailure(object);
            GroupMember groupMember = (GroupMember) paramObject;
            // The uid and the current user are read again for every element; a uid that does not
            // parse becomes 0L, and a missing user gives null info.
            Long parsedUid = kotlin.text.StringsKt.toLongOrNull(UserManager.getUid());
            long l = parsedUid != null ? parsedUid.longValue() : 0L;
            UserInfo userInfo = UserManager.getCurrentUser();
            com.prirerex.lite.vibe.app.data.model.user.UserInfo pbUserInfo = userInfo != null ? UserInfoKt.toPbModel(userInfo) : null;
            RoomMember roomMember = groupMember != null ? AppUtils.toUiModel(groupMember, l, pbUserInfo) : null;
            mappingCollector$emit$1.label = 1;
            // label is set to 1 before the downstream call so that a suspended emit resumes in the
            // label-1 branch.
            if (downstream.emit(roomMember, mappingCollector$emit$1) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
