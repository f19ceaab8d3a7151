/*
 * Coroutine body that shows a confirmation dialog for a user card's room and then logs an
 * analytics event carrying that room id. It is a SuspendLambda state machine: label 0 starts the
 * dialog, label 1 resumes after DialogFlow.showConfirm has suspended, and any other label throws.
 * DialogActions launches it when the dialog is shown.
 */
package app.live4;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.internal.dialog.DialogFlow;

import app.analytics4.EventBuilder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics.EventDispatcher;

public final class ConfirmDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserCardDialog fragment;
    public int label;

    public ConfirmDialogTask(UserCardDialog dialog, Continuation<? super ConfirmDialogTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each launch gets a fresh instance that starts at label 0 and shares only the fragment
        // reference.
        return (Continuation<Unit>) (Continuation) new ConfirmDialogTask(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ConfirmDialogTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object dialogResult;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(value);
            FragmentActivity activity = fragment.requireActivity();
            String roomId = fragment.getRoomId();
            // Setting label before the call means a suspended showConfirm resumes into branch 1
            // rather than opening the dialog again.
            label = 1;
            dialogResult = DialogFlow.showConfirm(activity, roomId, this);
            if (dialogResult == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(value);
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // Both the direct-return path and the resumed path reach this point, so the event is
        // logged once per run after the dialog call completes without failure. The dialog's return
        // value is not read.
        EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("u_rseop_rt_prdrroeeortpe"));
        String key = StringDecoder.StringDecoder.decode("tiudrtea_g");
        event.putParam(key, fragment.getRoomId());
        EventDispatcher.Default.log(event, false, 3);
        return Unit.INSTANCE;
    }
}
