/*
 * Coroutine that puts a styled countdown label over the call screen and counts it down once per
 * second from the hint's remaining seconds, formatting each value into the hint's message.
 * invokeSuspend is a resumable state machine. Label 0 builds or reuses the label and reads the
 * start value. Label 1 resumes after each one-second delay, with the container, view and counter
 * kept in fields across suspensions. Once the counter has reached zero after a wait, the label is
 * hidden and removed, and the fragment's countdownJob is cancelled and cleared. Exceptions other
 * than cancellation are logged against PrivateCallFragment.TAG.
 */
package app.callroom;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dispatch3.ErrorLog;
import app.text.typeface.TypefaceCache;
import app.core4.Logger;
import app.proto2.CallHint;
import ui.DimensionUtil;
import app.dialog.internal.ViewUtils;

import com.prirerex.lib.images.wrapper.TextViewWrapper;

import java.util.Arrays;
import java.util.concurrent.CancellationException;

public final class CountdownTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the first run and 1 after a delay has suspended; any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    public int label;
    /**
     * The container, view and counter below hold the loop's locals while the coroutine is
     * suspended and are read back in the label 1 branch.
     */
    public FrameLayout container;
    public TextView countdownView;
    public long remainingSeconds;
    public final PrivateCallFragment panel;
    public final CallHint hint;

    public CountdownTextJob(PrivateCallFragment panel, CallHint hint, Continuation<? super CountdownTextJob> continuation) {
        super(2, (Continuation) continuation);
        this.panel = panel;
        this.hint = hint;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CountdownTextJob(panel, hint, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CountdownTextJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PrivateCallFragment panel = this.panel;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        int state = this.label;
        Exception exception;

        block_rsm:
        {
            long remainingSeconds;
            TextView countdownView;
            FrameLayout container;

            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // Restores the state saved just before the delay, so the loop continues with the
                // already decremented counter.
                remainingSeconds = this.remainingSeconds;
                countdownView = this.countdownView;
                container = this.container;
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception ex) {
                    exception = ex;
                    break block_rsm;
                }
                PrivateCallFragment owner = this.panel;
                try {
                    // The counter is checked after the wait, so the last number shown stays on
                    // screen for a full second before the label is hidden and removed.
                    if (remainingSeconds == 0L) {
                        ViewUtils.hide(countdownView);
                        container.removeView(countdownView);
                        Job countdownJob = owner.countdownJob;
                        if (countdownJob != null) {
                            countdownJob.cancel(null);
                        }
                        owner.countdownJob = null;
                    }
                } catch (Exception error) {
                    exception = error;
                    break block_rsm;
                }
            } else {
                ResultKt.throwOnFailure(result);
                try {
                    Activity rootActivity = panel.activity;
                    // The container is looked up by resource id in the fragment's activity on each
                    // start; a null activity or container throws here and is caught and logged by
                    // the handler below.
                    container = (FrameLayout) (rootActivity == null ? null : rootActivity).findViewById(com.prirerex.lite.vibe.app.R.id.oyx);
                    // The view id is generated once and kept on the fragment, so later runs find
                    // the same label instead of adding a second one.
                    if (panel.boostViewId == 0) {
                        panel.boostViewId = View.generateViewId();
                    }

                    countdownView = (TextView) container.findViewById(panel.boostViewId);
                    // A new label is built only when the container holds no view with that id. It
                    // gets white text at 13sp, 10dp by 8dp padding, wrap-content size, and margins
                    // of 15dp at the start, 76dp at the end and 16dp on top.
                    if (countdownView == null) {
                        Context fhost = panel.activity;
                        TextViewWrapper createdView = new TextViewWrapper((fhost == null) ? null : fhost);
                        countdownView = createdView;
                        createdView.setId(panel.boostViewId);
                        createdView.setBackgroundResource(com.prirerex.lite.vibe.app.R.drawable.br2);
                        createdView.setTextColor(-1);
                        createdView.setTextSize(13.0F);
                        int horizontalPadding = (int) DimensionUtil.dpToPx(10);
                        int verticalPadding = (int) DimensionUtil.dpToPx(8);
                        createdView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                        params.setMarginStart((int) DimensionUtil.dpToPx(15));
                        params.setMarginEnd((int) DimensionUtil.dpToPx(76));
                        params.topMargin = (int) DimensionUtil.dpToPx(16);

                        container.addView(createdView, params);
                    }

                    Context fhost2 = panel.activity;
                    countdownView.setTypeface(TypefaceCache.loadTypeface(((fhost2 == null) ? null : fhost2).getAssets(), StringDecoder.decode("fnlsrnotaof.n_mtf/tto")));

                    // Start value of the countdown. For example, 3 shows the texts 3, 2 and 1,
                    // each followed by a one-second delay, and the label is removed after the
                    // third delay.
                    remainingSeconds = hint.getRemain_second();
                } catch (Exception ex) {
                    exception = ex;
                    break block_rsm;
                }
            }
            // Shows the remaining seconds, then waits one second per step until zero is reached
            while (true) {
                try {
                    Object[] args = new Object[]{remainingSeconds};
                    countdownView.setText(String.format(hint.getHint_msg(), Arrays.copyOf(args, 1)));

                    // The counter is decremented before the delay, so after resuming it already
                    // holds the next value to show or the zero to check.
                    remainingSeconds += -1L;

                    // Locals are written to fields and label is set to 1 before delay, because on
                    // suspension this frame returns and invokeSuspend is re-entered in the label 1
                    // branch.
                    this.container = container;
                    this.countdownView = countdownView;
                    this.remainingSeconds = remainingSeconds;
                    this.label = 1;
                    if (DelayKt.delay(1000L, this) == suspended) {
                        return suspended;
                    }
                } catch (Exception error) {
                    // The loop has no exit condition of its own; it ends only through an
                    // exception, such as a CancellationException thrown by delay once the
                    // coroutine's job is cancelled.
                    exception = error;
                    break;
                }
                // Reached only when delay finished without suspending; it repeats the zero check
                // of the resume branch, so the check runs once per tick on either path.
                PrivateCallFragment current = this.panel;
                try {
                    if (remainingSeconds == 0L) {
                        ViewUtils.hide(countdownView);
                        container.removeView(countdownView);
                        Job countdownJob = current.countdownJob;
                        if (countdownJob != null) {
                            countdownJob.cancel(null);
                        }
                        current.countdownJob = null;
                    }
                } catch (Exception error) {
                    exception = error;
                    break;
                }
            }
        }

        // CancellationException is not logged while other exceptions are, and in both cases the
        // coroutine completes with Unit instead of rethrowing.
        if (!(exception instanceof CancellationException)) {
            Logger logger = Logger.INSTANCE;
            String tag = PrivateCallFragment.TAG;
            ErrorLog.logError("c ogea rrg:rpireni th", new StringBuilder(), exception, logger, tag);
        }

        return Unit.INSTANCE;
    }
}
