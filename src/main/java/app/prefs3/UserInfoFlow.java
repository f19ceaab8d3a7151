/*
 * Wraps an upstream flow so that each item it emits passes through a UserInfoFlowCollector before
 * reaching the downstream collector.
 */
package app.prefs3;

import kotlin.Unit;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserInfoFlow implements Flow<UserInfo> {
    public final Flow upstream;


    public UserInfoFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation $completion) {
        Object collect = this.upstream.collect(new UserInfoFlowCollector<>(flowCollector), $completion);

        // Returns the suspension marker if upstream collection suspends, otherwise Unit once
        // upstream completes.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return kotlin.Unit.INSTANCE;
    }
}
