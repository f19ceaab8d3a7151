/*
 * Handles one last-call-time value emitted to IncomingCallFragment: it shows or hides the
 * fragment's root layout and writes the time into the status text through a formatted string
 * resource. ProfileStateObserver creates one per emission through collectLatest, and create stores
 * the emitted value in message so invokeSuspend can read it. The method never suspends, so a
 * single pass updates both views.
 */
package app.call.ui5;

import StringDecoder.StringDecoder;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.call2.CallViewModel;
import app.proto2.LastCallTimeMessage;
import app.ui12.ViewAndNetUtil;
import app.util7.UiHelper;

public final class ProfileStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted value, set by create before invokeSuspend runs; it may be null.
     */
    public Object message;
    public final IncomingCallFragment fragment;

    public ProfileStateCollector(IncomingCallFragment incomingCallFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = incomingCallFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ProfileStateCollector profileStateCollector = new ProfileStateCollector(this.fragment, continuation);
        profileStateCollector.message = obj;
        return (kotlin.coroutines.Continuation) profileStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileStateCollector) create((LastCallTimeMessage) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LastCallTimeMessage message2 = (LastCallTimeMessage) this.message;
        IncomingCallFragment fragment2 = this.fragment;
        CallViewModel callViewModel = fragment2.getViewModel();
        // This is treated as false when the fragment has no view model, so the layout can still
        // show.
        boolean z = callViewModel != null && callViewModel.isHumanProfile();
        ConstraintLayout constraintLayout = fragment2.rootLayout;
        if (constraintLayout != null) {
            // Shown only when a last call time exists and the profile is not a human one.
            ViewAndNetUtil.setVisible(constraintLayout, message2 != null && message2.getLastCallTime().length() > 0 && !z);
        }
        TextView textView = fragment2.statusText;
        if (textView != null) {
            String lastCallTime = message2 != null ? message2.getLastCallTime() : null;
            // A null message or time falls back to a default string, so the formatter always gets
            // exactly one argument; for example, a time of "5 min" is passed as that single
            // argument.
            Object[] objArr = {lastCallTime == null ? StringDecoder.decode("") : lastCallTime};
            textView.setText(UiHelper.getFormattedString(com.prirerex.lite.vibe.app.R.string.jnu, objArr));
        }
        return Unit.INSTANCE;
    }
}
