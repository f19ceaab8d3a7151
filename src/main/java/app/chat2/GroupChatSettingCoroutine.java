/*
 * Coroutine body that asks the GroupChatSettingActivity to dissolve the group with the captured id
 * and finishes with Unit once that call returns. It uses two states: label 0 unboxes groupId and
 * calls the suspending dissolveGroup, and label 1 is the resume after dissolveGroup suspended. The
 * value dissolveGroup produces is not used. create builds a new instance with the same activity
 * and id for each start.
 */
package app.chat2;

import com.prirerex.lite.vibe.app.internal.activity.GroupChatSettingActivity;

public final class GroupChatSettingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;

    public GroupChatSettingCoroutine(
            GroupChatSettingActivity activity,
            Long groupId,
            kotlin.coroutines.Continuation<? super GroupChatSettingCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            // groupId is a boxed Long. A null value throws NullPointerException at longValue,
            // before dissolveGroup runs.
            Long groupId = this.groupId;
            // Advanced before the call, so a suspension resumes in the label 1 branch, which only
            // checks the result.
            this.label = 1;
            if (this.activity.dissolveGroup(groupId.longValue(), this)
                    == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (label != 1) {
            // Labels above 1 are invalid here.
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            kotlin.ResultKt.throwOnFailure(result);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GroupChatSettingCoroutine(this.activity, this.groupId,
                (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((GroupChatSettingCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final GroupChatSettingActivity activity;
    public final Long groupId;
}
