/*
 * Once an SVGA animation for the call answer button is delivered, replaces the button's content
 * with a centred 140dp SVGA view that shows it. On error, the listener asks the button for its
 * fallback instead. Both callbacks first check that the button is still attached to a window and
 * still in the New state, so a result that arrives after the button has moved on or left the
 * window is dropped.
 */
package com.prirerex.lite.vibe.app.internal.widget;

import kotlin.Unit;

import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.fI;

import app.svga.SvgaDrawable;

public final class CallAnswerButtonAnimListener implements fI.eu {
    public final CallAnswerButton button;

    public CallAnswerButtonAnimListener(CallAnswerButton callAnswerButton) {
        this.button = callAnswerButton;
    }

    @Override
    public final fI.eu.L cv() {
        return null;
    }

    @Override
    public final void h1(SVGAVideoEntity sVGAVideoEntity) {
        CallAnswerButton button = this.button;
        if (!button.isAttachedToWindow() || button.state != CallAnswerButton.State.New) {
            return;
        }
        button.removeAllViews();
        SvgaDrawable svgaDrawable = new SvgaDrawable(sVGAVideoEntity);
        // Converts 140dp to pixels, truncating the result; for example, density 2.75 gives 385px
        // for both width and height.
        int i2 = (int) (button.getContext().getResources().getDisplayMetrics().density * 140.0f);
        SVGAImageView svgaView = CallAnswerButton.getSvgaView(button);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i2, i2);
        // 17 is Gravity.CENTER, so the square is centred inside the button.
        layoutParams.gravity = 17;
        Unit unit = Unit.INSTANCE;
        button.addView(svgaView, layoutParams);
        CallAnswerButton.getSvgaView(button).setImageDrawable(svgaDrawable);
        CallAnswerButton.getSvgaView(button).mq();
    }

    @Override
    public final void onError() {
        CallAnswerButton button = this.button;
        if (!button.isAttachedToWindow() || button.state != CallAnswerButton.State.New) {
            return;
        }
        button.showFallback();
    }
}
