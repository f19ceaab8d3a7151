/*
 * Shows a hint dialog inside a coroutine and records that it appeared. invokeSuspend inflates the
 * hint layout, builds a centred RtlDialog through the dialog factory, and attaches a
 * DismissClickListener to one view inside it. It then shows the dialog and stores true under a
 * decoded key in the key-value store. The body never suspends, and the activity passed in must be
 * a FragmentActivity or the cast fails.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core4.DialogFactory;

import binder.DismissClickListener;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;

import layout.ViewLookup;

import app.ui14.RtlDialog;

import app.ui12.KvStore;

public final class ShowHintDialogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Activity activity;

    public ShowHintDialogJob(Activity activity, kotlin.coroutines.Continuation<? super ShowHintDialogJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets a new instance that carries only the activity reference.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowHintDialogJob(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ShowHintDialogJob) (Object) this.create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // A plain Activity throws ClassCastException here, before any view is created.
        FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
        View view = LayoutInflaterProvider.from(fragmentActivity).inflate(R.layout.mhi, null);
        RtlDialog dialog = DialogFactory.showCenterDialog(fragmentActivity, view, false, false, false, false, false, false, 0.0f, 508);
        ViewLookup.findView(dialog, false, false, view, R.id.hrg)
                .setOnClickListener(new DismissClickListener(2, fragmentActivity, dialog));
        dialog.show();
        // The flag is written right after show, whether or not the user ever closes the dialog.
        KvStore kvStore = KvStore.INSTANCE;
        String key = StringDecoder.StringDecoder.decode("sauo_ihhieebDcggo_wn_larod");
        Boolean shown = Boolean.TRUE;
        // Remember that the hint dialog has been shown
        KvStore.putValue(shown, key);
        return kotlin.Unit.INSTANCE;
    }
}
