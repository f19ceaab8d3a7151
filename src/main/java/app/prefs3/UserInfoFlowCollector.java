/*
 * Implements emit as a hand-written coroutine state machine with two states: label 0 converts the
 * incoming item and forwards it, and label 1 is the resume point after the downstream emit
 * suspended. Each item must be a non-null String; anything else fails with a ClassCastException or
 * NullPointerException before anything is forwarded.
 */
package app.prefs3;

import kotlin.ResultKt;
import kotlin.Unit;

import app.json2.JsonHelper;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import StringDecoder.StringDecoder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

// Parses each emitted JSON string into a UserInfo (null for an empty string) and passes it on.
public final class UserInfoFlowCollector<T> implements FlowCollector {
    public final  FlowCollector flow_collector;
    public UserInfoFlowCollector(FlowCollector collector) {
        this.flow_collector = collector;
    }

    @Override
    public final Object emit(Object obj, Continuation $completion) {

        // Holds the resume result and the state label; invokeSuspend sets the label's sign bit and
        // re-enters emit so that emit reuses this object.
        final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Object result;
            public int label;

            public EmitContinuation(Continuation co) {
                super(co);
            }

            @Override 
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return emit(null, this);
            }
        }
        EmitContinuation start;
        resumed: {
            // The continuation is reused only when its sign bit is set, meaning this is a resume;
            // clearing the bit restores the real label.
            if (EmitContinuation.class.isInstance($completion)) {
                EmitContinuation r0 = (EmitContinuation) $completion;
                if ((r0.label & Integer.MIN_VALUE) != 0) {
                    r0.label -= Integer.MIN_VALUE;
                    start = r0;
                    break resumed;
                }
            }
            start = new EmitContinuation($completion);
        }
        Object obj2 = start.result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (start.label) {
            case 0:
                ResultKt.throwOnFailure(obj2);
                String json = (String) obj;
                if (json.length() <= 0) {
                    obj = null;
                } else {
                    obj = JsonHelper.fromJsonString(UserInfo.class, json);
                }
                // The label is set to 1 before forwarding so that a suspended emit resumes in case
                // 1 instead of parsing again.
                start.label = 1;
                if (this.flow_collector.emit(obj, start) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // Rethrows a failure delivered by the downstream collector on resume.
                ResultKt.throwOnFailure(obj2);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        return Unit.INSTANCE;
    }
}
