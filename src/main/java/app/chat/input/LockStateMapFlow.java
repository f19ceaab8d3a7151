package app.chat.input;

import app.chat.sayhi.ChatUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.Nullable;

/**
 * Maps each ChatUiState from upstream to whether its mode is ShowLock.
 */
public final class LockStateMapFlow implements Flow<Boolean> {
    public final Flow<ChatUiState> upstream;

    public LockStateMapFlow(StateFlow<ChatUiState> upstream) {
        this.upstream = upstream;
    }

    @Nullable
    public Object collect(FlowCollector<? super Boolean> flowCollector, Continuation<? super Unit> continuation) {
        Object object = this.upstream.collect(new LockMapCollector<>(flowCollector), continuation);
        // Passes the suspension marker through. Any other return from upstream becomes Unit.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
