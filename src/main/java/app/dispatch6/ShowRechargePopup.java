/*
 * Fetches the recharge-activity start popup config and, on success, shows it by running
 * ShowResultDialog in the main dispatcher context. State 0 fetches the config. State 1 inspects
 * the fetched result, and state 2 is reached only by resuming after the dialog block suspended. A
 * non-Success result ends the lambda without showing anything.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.config16.ConfigHolder;
import app.config16.ConfigStore;
import app.core3.Result2;
import app.core3.Success;
import app.home.HomeActivity;
import app.popup.PopupType;
import app.proto.PopupSchedule;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowRechargePopup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    /**
     * Holds 0, 1 or 2. Any other value throws IllegalStateException from the default branch.
     */
    public int label;

    public ShowRechargePopup(HomeActivity activity, Continuation<? super ShowRechargePopup> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ShowRechargePopup(this.activity, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowRechargePopup) (Object) create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                ConfigStore config = ConfigHolder.getConfig();
                PopupType popupType = PopupType.POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE;
                this.label = 1;
                // Assigned back into result so the code after the switch reads the same variable,
                // whether fetchPopup returned directly or the value arrived on resumption.
                result = config.fetchPopup(popupType, this);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                // Leaves the switch so the fetched result is handled below. Falling into case 2
                // would return before the dialog was shown.
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        Result2 response = (Result2)result;
        // A Failure or any other Result2 subtype skips the dialog and falls through to the final
        // return.
        if (response instanceof Success) {
            PopupSchedule popupSchedule = (PopupSchedule)((Success)response).value;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineContext context = MainDispatcherLoader.dispatcher;
            // Built with a null completion; runInContext supplies the continuation that resumes
            // this coroutine.
            ShowResultDialog block = new ShowResultDialog(popupSchedule, activity, null);
            // Set to 2 so a resumption returns through case 2 instead of fetching or showing
            // again.
            this.label = 2;
            if (CoroutineLauncher.runInContext(context, block, this) == suspended) {
                return suspended;
            }
        }

        // Reached either when the result was not a Success or when the dialog block finished
        // without suspending.
        return Unit.INSTANCE;
    }
}
