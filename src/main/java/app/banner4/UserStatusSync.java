/*
 * Coroutine body that copies anchor statuses from an AnchorStatusMap onto a list of UserInfo
 * objects, keyed by uid. It mutates the given users in place and never suspends. Users without an
 * entry in the map keep their current status.
 */
package app.banner4;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.List;
import java.util.Map;

import anchor.proto.AnchorStatusMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UserStatusSync extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared with the caller; the loop updates these objects directly.
     */
    public final List<UserInfo> users;
    public final AnchorStatusMap statusSource;

    public UserStatusSync(List<? extends UserInfo> list,
                          AnchorStatusMap anchorStatusMap,
                          Continuation<? super UserStatusSync> continuation) {
        super(2, (Continuation) continuation);
        this.users = (List<UserInfo>) list;
        this.statusSource = anchorStatusMap;
    }

    @Override
    public final Continuation<Unit> create(Object value,
                                           Continuation<?> continuation) {
        // Both the list and the status source are passed to the new instance as the same
        // references.
        return (Continuation<Unit>) (Continuation) new UserStatusSync(this.users, this.statusSource, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UserStatusSync) (Object) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        for (UserInfo userInfo : this.users) {
            // The map is fetched again on each pass of the loop.
            Map anchorStatusMap = this.statusSource.getAnchor_status_map();
            String uid = userInfo.getUid();
            Integer num = (Integer) anchorStatusMap.get(uid);
            // For example, with the map {"u1": 2}, user u1 with status 0 becomes 2, while user u2
            // with status 5 stays 5.
            userInfo.setUserStatus(num != null ? num.intValue() : userInfo.getUserStatus());
        }
        return Unit.INSTANCE;
    }
}
