/*
 * Shows missed outbound call content over the currently tracked activity when the model asks for
 * it. It runs once without suspending: it checks getShowModel, takes
 * ActivityTracker.currentActivity and, only when that is a FragmentActivity, hands it with the
 * screen name and model to LiveRoomActions.showMissedCall. If the flag is false, no activity is
 * tracked, or the activity is not a FragmentActivity, nothing is shown and Unit is returned.
 */
package app.calltask;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.service.ServiceLocator;
import live.audit.LiveRoomActions;
import app.core4.ActivityTracker;

public final class MissedCallDialogLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShowMissedOutboundCallModel $model;
    public final String $screenName;

    /**
     * The arity 2 matches the scope and continuation that invoke receives.
     */
    public MissedCallDialogLauncher(ShowMissedOutboundCallModel showMissedOutboundCallModel, String str, Continuation<? super MissedCallDialogLauncher> continuation) {
        super(2, (Continuation) continuation);
        this.$model = showMissedOutboundCallModel;
        this.$screenName = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance with the same model and screen name is built for each run.
        return (Continuation) new MissedCallDialogLauncher(this.$model, this.$screenName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MissedCallDialogLauncher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed starting result is rethrown before anything is shown.
        ResultKt.throwOnFailure(obj);
        ShowMissedOutboundCallModel showMissedOutboundCallModel = this.$model;
        if (showMissedOutboundCallModel.getShowModel()) {
            Activity activity = ActivityTracker.currentActivity;
            // A missing activity and one that is not a FragmentActivity are handled alike: both
            // leave this null.
            FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
            if (fragmentActivity != null) {
                ((LiveRoomActions) ServiceLocator.get(LiveRoomActions.class)).showMissedCall(fragmentActivity, this.$screenName, showMissedOutboundCallModel);
            }
        }
        return Unit.INSTANCE;
    }
}
