/*
 * A frame layout for a sign-in entry, inflated from a layout that holds a container, a Lottie
 * animation view and an effect view. The constructor wires a debounced click on the container to
 * the handler that SignInCloseHandler builds for this view, and sends Lottie failures to a
 * SignInResultListener. inCloseClick is a replaceable callback held for outside code.
 * stopLottieIfPlaying pauses a running animation, and the nested StatusCodes maps fixed key
 * strings to short codes.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import kotlin.jvm.functions.Function0;

import app.panel.SignInResultListener;
import app.panel.SignInCloseHandlerKt;

import app.core4.Logger;
import app.core4.ClickUtils;

public final class SignInEnterView extends FrameLayoutWrapper {
    public static final int defaultState = 0;
    public final AnimEffectView effectView;
    public final FrameLayout container;

    /**
     * Null until a caller sets it.
     */
    public Function0<Unit> inCloseClick;
    public final LottieAnimationView lottieView;

    public static final class StatusCodes {

        /**
         * Uses the string-switch pattern: the hash picks a candidate branch and equals confirms
         * it, because different strings can share a hash. Seven keys are recognised, and each
         * returns its own decoded constant.
         */
        public static String toStatusCode(String code) {
            // Null input returns the same decoded fallback as an unmatched key.
            if (code == null) {
                return StringDecoder.decode("");
            }
            switch (code.hashCode()) {
                case -1500456077:
                    if (code.equals(StringDecoder.decode("c0omarm__"))) {
                        return StringDecoder.decode("3");
                    }
                    break;
                case -1500456015:
                    if (code.equals(StringDecoder.decode("cnomarm__"))) {
                        return StringDecoder.decode("4");
                    }
                    break;
                case -1322567507:
                    if (code.equals(StringDecoder.decode("once_ra"))) {
                        return StringDecoder.decode("2");
                    }
                    break;
                case -813857291:
                    if (code.equals(StringDecoder.decode("mcr_yrtndylaeno_ht"))) {
                        return StringDecoder.decode("7");
                    }
                    break;
                case 787560835:
                    if (code.equals(StringDecoder.decode("p__ltrunbyaate"))) {
                        return StringDecoder.decode("5");
                    }
                    break;
                case 1466533631:
                    if (code.equals(StringDecoder.decode("nera_megolhcarr"))) {
                        return StringDecoder.decode("6");
                    }
                    break;
                case 1536888764:
                    if (code.equals(StringDecoder.decode("chci_enk"))) {
                        return StringDecoder.decode("1");
                    }
                    break;
            }
            // Reached when no case matched, or when a hash matched but equals failed.
            return StringDecoder.decode("");
        }
    }

    /**
     * Passes a null AttributeSet and style 0, for creating the view in code with the activity as
     * its context.
     */
    public SignInEnterView(FragmentActivity context) {
        this(context, null, 0);
    }

    public final void stopLottieIfPlaying() {
        LottieAnimationView lottieView = this.lottieView;
        if (lottieView == null) {
            lottieView = null;
        }
        // Only a running animation is paused and logged, so calling this on an idle view logs
        // nothing.
        if (lottieView.isAnimating()) {
            LottieAnimationView lottieView2 = this.lottieView;
            (lottieView2 != null ? lottieView2 : null).pauseAnimation();
            Logger.ErrorLogger.d(StringDecoder.decode("StgVEnweinreIin"), StringDecoder.decode("pmsoanAiiuaten"));
        }
    }

    public final Function0<Unit> getInCloseClick() {
        return this.inCloseClick;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void setInCloseClick(Function0<Unit> function0) {
        this.inCloseClick = function0;
    }

    public SignInEnterView(FragmentActivity context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        LayoutInflaterProvider.from(context).inflate(R.layout.sgg, this, true);
        this.container = findViewById(R.id.h5g);
        this.lottieView = findViewById(R.id.ocw);
        this.effectView = findViewById(R.id.h8i);
        ConstraintLayout dialogRootView = findViewById(R.id.oyv);
        ImageView closeBtn = findViewById(R.id.h5i);
        // The click is debounced, so rapid repeated taps on the container do not reach the close
        // handler repeatedly.
        ClickUtils.setDebouncedClick(this.container != null ? this.container : null, SignInCloseHandlerKt.SignInCloseHandler(this));
        LottieAnimationView lottieAnimationView = this.lottieView;
        if (lottieAnimationView == null) {
            lottieAnimationView = null;
        }
        // Failures while loading the Lottie composition go to this listener.
        lottieAnimationView.setFailureListener(new SignInResultListener());
    }
}
