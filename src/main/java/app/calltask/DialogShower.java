/*
 * Runs as a coroutine body that makes sure one dialog fragment tagged "FA" is added or shown on
 * the captured activity, reporting a tracking event each time it adds or shows one. The caller
 * builds the lambda with an activity, and the coroutine machinery calls create, then
 * invokeSuspend, which finishes in one pass without suspending.
 */
package app.calltask;

import StringDecoder.StringDecoder;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dialogs.AppDialogFragment;

import events.TrackEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.core4.Logger;

import tracking.EventReporter;

public final class DialogShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity $activity;

    /**
     * Arity 2 matches the Function2 shape of scope plus continuation; the activity is held for the
     * body to use later.
     */
    public DialogShower(Activity $activity, Continuation<? super DialogShower> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = $activity;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // Each start gets a fresh instance holding the same activity, so no coroutine state is
        // shared between runs.
        return (Continuation<Unit>) (Continuation) new DialogShower($activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((DialogShower) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that exception is rethrown here before any
        // UI work.
        ResultKt.throwOnFailure(o);
        int dialogStyle = AppDialogFragment.DIALOG_STYLE;
        // The activity must be a FragmentActivity, or this cast throws; a null activity passes
        // through and is skipped below.
        FragmentActivity activity = (FragmentActivity) this.$activity;
        // For a null, finishing or destroyed activity no transaction is begun and nothing is
        // reported.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Anything under this tag that is not a DialogFragment is treated as absent, so a new
            // dialog is added.
            Fragment fragment = supportFragmentManager.findFragmentByTag("FA");
            DialogFragment dialogFragment;
            if (fragment instanceof DialogFragment) {
                dialogFragment = (DialogFragment) fragment;
            } else {
                dialogFragment = null;
            }
            // A dialog that is already showing gets no operation and no event. A fragment whose
            // getDialog() is null is left to create its dialog.
            if (dialogFragment != null) {
                if (dialogFragment.getDialog() != null && !dialogFragment.getDialog().isShowing()) {
                    Logger.ErrorLogger.d("FA", StringDecoder.decode("RioDwlosonia Leggh"));
                    transaction.show(dialogFragment);
                    TrackEvent event = new TrackEvent(StringDecoder.decode("aetf_i__rtbfohie_mgtnnloirlnecna__eaio"));
                    event.put(StringDecoder.decode("ex0t"), StringDecoder.decode("shwo"));
                    EventReporter.Companion.report(event, false, 3);
                }
            } else {
                Logger.ErrorLogger.d("FA", StringDecoder.decode("RidaLgnodaeiolg D"));
                transaction.add(new AppDialogFragment(), "FA");
                TrackEvent event = new TrackEvent(StringDecoder.decode("aetf_i__rtbfohie_mgtnnloirlnecna__eaio"));
                event.put(StringDecoder.decode("ex0t"), StringDecoder.decode("shwo"));
                EventReporter.Companion.report(event, false, 3);
            }
            // Committing this way avoids IllegalStateException after the state is saved, but the
            // change may then be lost on restore; when nothing was queued, the commit is empty.
            transaction.commitAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
