/*
 * Runs one incoming bridge message as a coroutine on a JsBridge. A reply, where isResponse is
 * true, is matched by id against the bridge's callbacks map, handed to the stored function and
 * then removed. Any other message goes to the bridge's handleMessage, which may suspend. The label
 * field records whether the body is on its first run (0) or is resuming after handleMessage (1).
 * Failures raised while handling the message are swallowed.
 */
package app.bridge3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import com.prirerex.lib.js_bridge.model.JsBridgeResponseModel;

public final class ResponseDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridgeResponseModel $message;
    public int label;
    public final JsBridge this$0;

    public ResponseDispatcher(JsBridge bridge, JsBridgeResponseModel response, Continuation continuation) {
        super(2, continuation);
        this.$message = response;
        this.this$0 = bridge;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        JsBridgeResponseModel model = this.$message;
        return (Continuation<Unit>) (Continuation) new ResponseDispatcher(this.this$0, model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the same bridge and message and runs it from label 0.
        return ((ResponseDispatcher) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Only labels 0 and 1 exist, so any other value is an invalid state.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                // Reached on resume after handleMessage suspended; a failure it reported is
                // rethrown here and discarded.
                ResultKt.throwOnFailure(obj);
            } catch (Throwable th) {
                // a failed request dispatch is dropped
            }
        } else {
            ResultKt.throwOnFailure(obj);
            JsBridgeResponseModel model = this.$message;
            try {
                if (model.isResponse()) {
                    Function1<Object, Unit> function1 = (Function1) this.this$0.getCallbacks().get(model.getId());
                    if (function1 != null) {
                        function1.invoke(model.getData());
                    }
                    // The entry is removed even when no callback was stored, so a second reply
                    // with the same id finds nothing.
                    this.this$0.getCallbacks().remove(model.getId());
                } else {
                    // The label is set before the call so that, if handleMessage suspends, the
                    // resume enters the label 1 branch.
                    this.label = 1;
                    if (this.this$0.handleMessage(model, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            } catch (Throwable th2) {
                // failures while handling the message are ignored
            }
        }
        return Unit.INSTANCE;
    }
}
