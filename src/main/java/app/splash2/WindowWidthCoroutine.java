/*
 * A suspend lambda that waits 50 ms and then sets a window's width. The width is the measured
 * width of the view's child with id m_7, or 280 dp converted by ViewAndNetUtil.dpToPxScaled when
 * that child is absent. label records where to resume: 0 before the delay, 1 after it, and any
 * other value throws. If the window is null, nothing changes.
 */
package app.splash2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui12.ViewAndNetUtil;

public final class WindowWidthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Window window;
    public final View view;

    public WindowWidthCoroutine(Window window, View view, Continuation<? super WindowWidthCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.window = window;
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new WindowWidthCoroutine(this.window, this.view, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WindowWidthCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // The short delay lets a layout pass run first, because getMeasuredWidth returns 0
                // before the view has been measured.
                if (DelayKt.delay(50L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        WindowManager.LayoutParams attributes = this.window != null ? this.window.getAttributes() : null;
        if (attributes != null) {
            // The child is looked up only after the delay, so the measured width is read once
            // layout has run.
            View viewById = this.view.findViewById(com.prirerex.lite.vibe.app.R.id.m_7);
            int i;
            if (viewById != null) {
                i = viewById.getMeasuredWidth();
            } else {
                // The fallback is 280 dp as converted by dpToPxScaled, truncated to an int.
                i = (int) ViewAndNetUtil.dpToPxScaled(280);
            }
            // Only the width changes; the other window attributes keep their current values.
            attributes.width = i;
        }
        if (this.window != null) {
            // The window applies the edited layout params only through setAttributes, so changing
            // the returned object alone would not resize it.
            this.window.setAttributes(attributes);
        }
        return Unit.INSTANCE;
    }
}
