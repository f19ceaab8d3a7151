/*
 * Fetches the popup result for the close-friends introduction popup from the ConfigStore held by
 * ConfigHolder and only logs the outcome. On Success a debug line is logged and the value itself
 * is not used. On a Failure that is not a cancellation, a different debug line is logged.
 */
package app.popup2;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.config16.ConfigHolder;
import app.config16.ConfigStore;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.popup.PopupType;

import java.util.concurrent.CancellationException;

public final class CloseFriendsPopupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value 0 means the fetch has not started and 1 means it is waiting on fetchPopupResult; any
     * other value makes invokeSuspend throw IllegalStateException.
     */
    public int label;

    public CloseFriendsPopupJob() {
        super(0);
        throw null;
    }

    public CloseFriendsPopupJob(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke passes in, and each call
        // gets its own label.
        return (Continuation<Unit>) (Continuation) new CloseFriendsPopupJob(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CloseFriendsPopupJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object popupResult;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            ConfigStore config = ConfigHolder.getConfig();
            PopupType popupType = PopupType.POPUP_TYPE_CLOSE_FRIENDS_FUNC_INTRODUCE;
            // The label is set before calling so that a suspended fetch resumes in the else branch
            // with the popup result in obj.
            this.label = 1;
            popupResult = config.fetchPopupResult(popupType, this);
            if (popupResult == suspended) {
                return suspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
            popupResult = obj;
        }
        Result2 result = (Result2) popupResult;
        if (result instanceof Success) {
            Logger.INSTANCE.d(StringDecoder.decode("RsneiiiialtDhganOeonolpl"), StringDecoder.decode("ranslsohsgeSp ircceDwotuo"));
        }
        // Cancellations are skipped, so a cancelled job leaves no failure log.
        if (result instanceof Failure && !(((Failure) result).error instanceof CancellationException)) {
            Logger.INSTANCE.d(StringDecoder.decode("RsneiiiialtDhganOeonolpl"), StringDecoder.decode("ranelfohrguSp irlieDwotao"));
        }
        return Unit.INSTANCE;
    }
}
