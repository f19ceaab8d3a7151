/*
 * Reacts to FloatVideoController state values. State 0 hides the controls at once, states 1 and 2
 * show them and start a fresh HideAfterDelay job, and any other value is ignored. emit returns
 * Unit directly and never suspends.
 */
package app.util7;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector<T> implements FlowCollector {
    public final FloatVideoController controller;

    public StateCollector(FloatVideoController floatVideoController) {
        this.controller = floatVideoController;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        int state = ((Number) value).intValue();
        FloatVideoController floatVideoController = this.controller;
        switch (state) {
            case 0:
                floatVideoController.hideController();
                break;
            case 1:
            case 2:
                // Cancelling the previous job first leaves only the newest timer alive. Storing
                // the new job lets PlayerLifecycleObserver cancel it later.
                Job job = floatVideoController.job;
                if (job != null) {
                    job.cancel(null);
                }
                floatVideoController.getController().show();
                // The job runs in the owner's lifecycle scope, so it also stops when that scope
                // ends.
                floatVideoController.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(floatVideoController.owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideAfterDelay(floatVideoController, null));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
