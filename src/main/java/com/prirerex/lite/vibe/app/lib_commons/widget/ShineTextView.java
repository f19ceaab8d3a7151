/*
 * Paints the text with a horizontal gradient shader and sweeps it across the view in an endless
 * 1.5-second linear loop. onSizeChanged builds the gradient for the new width and starts the
 * animator. The animator's updates go to a TaggedAnimDispatcher made with this view, and onDraw
 * shifts the gradient by translateX before the normal text draw. The animator is torn down on
 * detach or when the view is hidden. It is restarted on attach or when the view becomes visible,
 * but only once a width is known.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.prirerex.lib.images.wrapper.TextViewWrapper;

import app.match.TaggedAnimDispatcher;
import StringDecoder.StringDecoder;

public final class ShineTextView extends TextViewWrapper {

    /**
     * One matrix is reused on every draw.
     */
    public final Matrix gradientMatrix = new Matrix();
    /**
     * Widths at or below this value are ignored by onSizeChanged.
     */
    public static final int unsetValue = 0;
    public LinearGradient gradient;
    public float translateX;
    /**
     * The first and last colors come from the same string, and positions are null, so the three
     * colors are spread evenly with the middle one as the band.
     */
    public final int[] shineColors = {
            Color.parseColor(StringDecoder.decode("#FFDB88")),
            Color.parseColor(StringDecoder.decode("#FFFFFF")),
            Color.parseColor(StringDecoder.decode("#FFDB88"))
    };

    public int viewWidth;
    public ValueAnimator shineAnimator;

    public ShineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any running animator is cancelled first, so only one sweep ever runs.
     */
    public final void startShine() {
        if (shineAnimator != null) {
            shineAnimator.removeAllUpdateListeners();
            shineAnimator.cancel();
            shineAnimator = null;
        }
        // 创建并配置新的动画
        ValueAnimator animator = ValueAnimator.ofFloat(0, viewWidth * 2);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // A null interpolator gives a linear sweep.
        animator.setInterpolator(null);
        TaggedAnimDispatcher listener = new TaggedAnimDispatcher(this, 1);
        animator.addUpdateListener(listener);

        animator.start();
        // 保存引用
        shineAnimator = animator;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A width of zero means the view has not been laid out yet; the null check prevents a
        // second animator.
        if (viewWidth > 0 && shineAnimator == null) {
            startShine();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shineAnimator != null) {
            shineAnimator.removeAllUpdateListeners();
            shineAnimator.cancel();
            shineAnimator = null;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w > unsetValue) {
            viewWidth = w;
            // The gradient starts fully left of the view. With CLAMP, points outside the span take
            // the end color, so text away from the band shows that uniform edge color.
            gradient = new LinearGradient(
                    -viewWidth, 0,
                    0, 0,
                    shineColors,
                    null,
                    Shader.TileMode.CLAMP
            );
            // Setting the shader on the TextView's own paint makes the glyphs themselves be filled
            // with the gradient.
            getPaint().setShader(gradient);

            // Each size change restarts the sweep from 0 using the new width.
            startShine();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The gradient shift is only applied while attached.
        if (isAttachedToWindow()) {
            gradientMatrix.setTranslate(translateX, 0);
            if (gradient != null) {
                gradient.setLocalMatrix(gradientMatrix);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        switch (visibility) {
            case View.GONE:
            case View.INVISIBLE:
                if (shineAnimator != null) {
                    shineAnimator.removeAllUpdateListeners();
                    shineAnimator.cancel();
                    shineAnimator = null;
                }
                break;
            case View.VISIBLE:
                // The sweep restarts only when the view is attached, sized and has no running
                // animator.
                if (isAttachedToWindow() && viewWidth > 0 && shineAnimator == null) {
                    startShine();
                }
                break;
            default:
                // 忽略其他状态变化
                break;
        }
    }
}
