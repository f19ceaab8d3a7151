/*
 * Shows the video wall's empty state as a coroutine body, 100 ms after launch. It makes the empty
 * layout, hint text and animation view visible, calls mq on the animation view, and routes taps on
 * the empty layout to a ClickRouter built with the argument 6. Each view field is null-checked on
 * its own, so a missing view is skipped while the others are still updated. The state machine
 * suspends once on the delay and resumes with state 1.
 */
package app.recommend;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.internal.ViewUtils;

import com.opensource.svgaplayer.SVGAImageView;

import app.core4.Logger;

public final class DelayedViewInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 until the delay is requested, then 1; invokeSuspend throws IllegalStateException for any
     * other value.
     */
    public int state;
    public final VideoWallFragment host;

    public DelayedViewInitCoroutine(VideoWallFragment videoWallFragment, Continuation<? super DelayedViewInitCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.host = videoWallFragment;
    }

    @Override public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        VideoWallFragment videoWallFragment = host;
        return (Continuation<Unit>) (Continuation) new DelayedViewInitCoroutine(videoWallFragment, (Continuation) continuation2);
    }

    @Override public final Object invoke(Object obj, Object completion) {
        return ((DelayedViewInitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.state;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Setting the label first lets the resumed call skip straight to the view updates.
            this.state = 1;
            if (DelayKt.delay(100L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Logger.Logger.d(StringDecoder.decode("dqved-oi"), StringDecoder.decode("seh  dgdioiwouve"));
        VideoWallFragment videoWallFragment = host;
        // Fields are read from the fragment after the delay, so views bound in the meantime are
        // picked up.
        RelativeLayout relativeLayout = videoWallFragment.emptyLayout;
        if (relativeLayout != null) {
            app.ui12.ViewAndNetUtil.setVisibleOrGone(relativeLayout, true);
        }
        TextView textView = videoWallFragment.hintText;
        if (textView != null) {
            ViewUtils.show(textView);
        }
        SVGAImageView animView = videoWallFragment.animView;
        if (animView != null) {
            ViewUtils.show(animView);
        }
        SVGAImageView animView2 = videoWallFragment.animView;
        if (animView2 != null) {
            animView2.mq();
        }
        View view = videoWallFragment.emptyLayout;
        if (view != null) {
            // A new listener is set on each run, replacing any earlier one on the layout.
            view.setOnClickListener(new app.ui11.ClickRouter(videoWallFragment, 6));
        }
        return Unit.INSTANCE;
    }
}
