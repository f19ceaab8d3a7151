/*
 * Shows the bonus popup for the given schedule on the captured activity. ShowRechargePopup starts
 * it through runInContext with the main dispatcher context. It never suspends, so one call to
 * invokeSuspend does all the work.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;

import app.home.HomeActivity;
import app.popup.PopupInfo;
import app.proto.PopupSchedule;

import com.prirerex.lite.vibe.app.internal.dialog.GuideDialogKt;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowResultDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carries the fetched schedule into the block; create passes both captured values to every new
     * instance.
     */
    public final PopupSchedule popupSchedule;
    public final HomeActivity activity;

    public ShowResultDialog(PopupSchedule popupSchedule, HomeActivity activity, Continuation<? super ShowResultDialog> completion) {
        super(2, (Continuation) completion);
        this.popupSchedule = popupSchedule;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ShowResultDialog(this.popupSchedule, this.activity, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowResultDialog) (Object) create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The schedule can carry no popup data, and in that case nothing is shown.
        PopupInfo popupInfo = popupSchedule.getPopupData();
        if (popupInfo != null) {
            // Only reached with non-null popup info, which is passed unchanged to the dialog
            // helper.
            GuideDialogKt.showBonusPopup(this.activity, popupInfo);
        }

        return Unit.INSTANCE;
    }
}
