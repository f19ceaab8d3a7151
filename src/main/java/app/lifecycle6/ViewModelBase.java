/*
 * Holds a GameListLiveData and four LifecycleDispatcher channels: state changes, successful
 * values, (published, original) pairs and errors. Subclasses drive these channels and implement
 * cancel.
 */
package app.lifecycle6;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LifecycleOwner;

import app.error.ErrorInfo;
import app.error.GameListLiveData;

public abstract class ViewModelBase<T> {
    /**
     * Pairs each published value with the item it came from.
     */
    public final LifecycleDispatcher<Pair<T, T>> resultEvents;
    public final LifecycleDispatcher<ErrorInfo> errorEvents;
    public final LifecycleDispatcher<GameListLiveData.LoadState> stateEvents;
    public final LifecycleDispatcher<T> successEvents;
    /** {@link #successEvents} and {@link #errorEvents} under the names the bag screen's submit observes them by. */
    public final LifecycleDispatcher<T> dataCallbacks;
    public final LifecycleDispatcher<ErrorInfo> errorCallbacks;

    public final GameListLiveData<T> state;

    public ViewModelBase(GameListLiveData<T> data) {
        state = data;
        stateEvents = new LifecycleDispatcher<>();
        successEvents = new LifecycleDispatcher<>();
        resultEvents = new LifecycleDispatcher<>();
        errorEvents = new LifecycleDispatcher<>();
        dataCallbacks = successEvents;
        errorCallbacks = errorEvents;
    }

    public abstract void cancel();

    /**
     * Starts the view model in the given scope with CoroutineStart.DEFAULT, so collection is
     * scheduled at once, and returns it typed as ViewModelBase.
     */
    public static ViewModelBase startLoad(FlowViewModel viewModel, CoroutineScope coroutineScope) {
        viewModel.loadOn(coroutineScope, CoroutineStart.DEFAULT);
        return viewModel;
    }

    public final void observeSuccess(LifecycleOwner owner, Function1 callback) {
        successEvents.observe(owner, callback);
    }

    public final void observeError(LifecycleOwner owner, Function1 callback) {
        errorEvents.observe(owner, callback);
    }

    /**
     * Updates the stored load state before dispatching, so an observer that reads loadState sees
     * the new value.
     */
    public final void setState(GameListLiveData.LoadState state2) {
        state.loadState.setValue(state2);
        stateEvents.dispatch(state2);
    }
}
