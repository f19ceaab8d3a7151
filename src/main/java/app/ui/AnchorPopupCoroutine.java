/*
 * Runs a one-step Kotlin coroutine that asks the shared config store to handle the popup that
 * closes the anchor avatar-edit prompt. On first entry the label is 0, so it fetches the store,
 * sets the label to 1 and calls handlePopup. If that call suspends, the coroutine returns the
 * suspend marker. When it is resumed it re-enters at label 1 and finishes with Unit.
 */
package app.ui;

import app.config16.ConfigHolder;
import app.config16.ConfigStore;
import kotlin.coroutines.Continuation;
import StringDecoder.StringDecoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.popup.PopupType;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AnchorPopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public AnchorPopupCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AnchorPopupCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AnchorPopupCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        switch (label) {
            // Only labels 0 and 1 are valid states, so any other value means this object was
            // resumed after it had already completed.
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 0:
                ResultKt.throwOnFailure(result);
                ConfigStore manager = ConfigHolder.getConfig();
                PopupType popupType = PopupType.POPUP_TYPE_CLOSE_ANCHOR_CHANGE_AVATAR_EDIT;
                // The label must move to 1 before the call, because a suspended call resumes this
                // same object and label 0 would request the popup a second time.
                this.label = 1;
                if (manager.handlePopup(popupType, this) == suspended) {
                    return suspended;
                }
        }
        return Unit.INSTANCE;
    }
}
