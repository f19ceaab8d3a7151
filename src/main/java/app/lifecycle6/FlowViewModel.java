/*
 * Binds one Flow to a BaseViewModel and starts it either in a given scope or tied to a lifecycle;
 * both methods return this for chaining.
 */
package app.lifecycle6;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import androidx.lifecycle.LifecycleOwner;

import app.error.GameListLiveData;

import kotlinx.coroutines.flow.Flow;

public final class FlowViewModel<T> extends BaseViewModel<T> {
    public final Flow<T> flow;

    public FlowViewModel(Flow<? extends T> flow, GameListLiveData<T> state) {
        super(state);
        this.flow = (Flow<T>) flow;
    }

    public final FlowViewModel loadOn(CoroutineScope scope, CoroutineStart handler) {
        load(flow, null, scope, handler);
        return this;
    }

    public final FlowViewModel loadWith(LifecycleOwner owner, CoroutineStart handler) {
        Flow<T> flow2 = flow;
        if (owner == null) {
            // With no owner and no scope, load falls back to AppEnv.defaultScope().
            load(flow2, null, null, handler);
        } else {
            // GlobalScope is passed here, but load replaces it with the owner's lifecycle scope.
            load(flow2, owner, GlobalScope.INSTANCE, handler);
        }
        return this;
    }
}
