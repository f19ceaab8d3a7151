/*
 * Maps each upstream value to its contact-tag list and forwards that list to the downstream
 * collector, sending an empty list when the tag list is null.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.ImContactsTag;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ContactTagsFlowCollector<T> implements FlowCollector {
    public final FlowCollector downstream;

    public ContactTagsFlowCollector(FlowCollector flowCollector) {
        this.downstream = flowCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Resumes emit after the downstream collector has suspended.
        final class EmitContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The high bit marks this continuation as a resumption; emit checks and clears it
                // to tell a resume apart from a fresh call that passes the same object.
                label |= Integer.MIN_VALUE;
                // The value passed on resume is null, which the label-1 path tolerates because it
                // never reads obj.
                return ContactTagsFlowCollector.this.emit(null, this);
            }
        }
        EmitContinuation emitContinuation;
        reuse: {
            // Reuse happens only for this method's own continuation with the resume bit set;
            // anything else gets a new one wrapping the caller's continuation.
            if (continuation != null && continuation.getClass() == EmitContinuation.class) {
                emitContinuation = (EmitContinuation) continuation;
                int i2 = emitContinuation.label;
                if ((i2 & Integer.MIN_VALUE) != 0) {
                    emitContinuation.label = i2 - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            emitContinuation = new EmitContinuation(continuation);
        }
        Object obj2 = emitContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = emitContinuation.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj2);
            // Assumes upstream emits AnchorConfigData; a value of any other type throws
            // ClassCastException here.
            List<ImContactsTag> imContactsTag = ((AnchorConfigData) obj).getImContactsTag();
            List list = imContactsTag == null ? EmptyList.INSTANCE : imContactsTag;
            // The label is set before emitting, so a suspended downstream resumes in the label-1
            // branch.
            emitContinuation.label = 1;
            if (this.downstream.emit(list, emitContinuation) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj2);
        }
        return Unit.INSTANCE;
    }
}
