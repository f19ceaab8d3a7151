/*
 * Flow collector that ignores each emitted value and uses it only as a trigger. On every emission
 * it calls fetchCurSliceStatus on the layout and passes that suspendable work back to the
 * collecting coroutine.
 */
package app.banner4;

import com.prirerex.lite.vibe.app.live.view.BlurFrameLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class BlurEmitter<T> implements FlowCollector {
    public final BlurFrameLayout layout;

    public BlurEmitter(BlurFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object fetchCurSliceStatus = this.layout.fetchCurSliceStatus(continuation);
        return fetchCurSliceStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchCurSliceStatus : Unit.INSTANCE;
    }
}
