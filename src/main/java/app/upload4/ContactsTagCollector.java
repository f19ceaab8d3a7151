/*
 * Maps each upstream value, which must be a UserConfigData, to its contacts tag list and forwards
 * that list to a downstream FlowCollector. emit follows the Kotlin coroutine continuation
 * convention. A first call runs at label 0. If the downstream emit suspends, a nested continuation
 * records label 1, so the later resumption only checks the outcome and returns Unit.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.ImContactsTag;
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import StringDecoder.StringDecoder;

public final class ContactsTagCollector<T> implements FlowCollector {
    public final FlowCollector collector;

    public ContactsTagCollector(FlowCollector flowCollector) {
        this.collector = flowCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Holds the state of one suspended emit. On resumption it stores the outcome and re-enters
        // emit with a null value, which does no harm because the label 1 branch never reads the
        // value.
        final class EmitContinuation extends ContinuationImpl {
            public Object result;
            public int label;

            public EmitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return ContactsTagCollector.this.emit(null, this);
            }
        }
        EmitContinuation contactsTagCollector;
        reuse: {
            // A resumed continuation carries the high bit in its label.
            if (EmitContinuation.class.isInstance(continuation)) {
                contactsTagCollector = (EmitContinuation) (Object) continuation;
                int label = contactsTagCollector.label;
                if ((label & 0x80000000) != 0) {
                    // Subtracting Integer.MIN_VALUE clears only the high bit, so 0x80000001
                    // becomes 1 and the branch below sees the real label.
                    contactsTagCollector.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            // Any other continuation, or one without the flag, is a fresh call, so a new state
            // holder wraps the caller's continuation.
            contactsTagCollector = new EmitContinuation(continuation);
        }
        Object obj4 = contactsTagCollector.result;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = contactsTagCollector.label;
        if (i2 != 0) {
            if (i2 == 1) {
                ResultKt.throwOnFailure(obj4);
            } else {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }

        } else {
            ResultKt.throwOnFailure(obj4);
            // The cast throws ClassCastException if the upstream emits anything other than
            // UserConfigData.
            List<ImContactsTag> imContactsTag = ((UserConfigData) obj).getImContactsTag();
            // A null tag list is sent downstream as an empty list, so collectors never receive
            // null from this path.
            List list = imContactsTag == null ? EmptyList.INSTANCE : imContactsTag;
            // The label is set before calling downstream so that a suspension resumes in the label
            // 1 branch.
            contactsTagCollector.label = 1;
            if (this.collector.emit(list, contactsTagCollector) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
