/*
 * Shows a single digit that scrolls vertically to a new value with a short bounce animation, and
 * falls back to ordinary TextView drawing for any other text. updateNumberFromText reads the
 * view's text and compares the digit with targetNum: it either redraws, queues the digit in
 * pendingNum while an animation runs, or starts one. startScrollAnimation animates an int from
 * scrollOffset toward digitHeight * (targetNum + 1), and drawNumbers paints all ten digits shifted
 * up by scrollOffset. When an animation ends, a queued digit starts the next scroll. Otherwise
 * numberReached lets drawNumbers paint only the resting digit and hand drawing back to the
 * superclass.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import FieldFormatter.BuilderAppender;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;

import androidx.compose.runtime.fI;

import com.prirerex.lib.images.wrapper.TextViewWrapper;

import app.core4.Logger;
import logfmt.LogFormat;
import StringDecoder.StringDecoder;

public final class ScrollNumberTextView extends TextViewWrapper {
    // 当前显示的文本
    public String currentText = StringDecoder.decode("");
    // 当前需要滚动到的目标数字（0~9）
    public int targetNum;
    // 待执行的新目标数字，动画进行中收到新数字时暂存
    public int pendingNum;
    // 是否正在进行动画
    public boolean animating;

    // 动画时长，可根据需要调整
    public final long animDuration = 100;
    /**
     * Most recently started animator, kept so that the next startScrollAnimation call or detaching
     * from the window can cancel it.
     */
    public ValueAnimator animator;

    // 绘制文本的画笔
    public TextPaint textPaint;
    // 数字高度（单位像素），用于内部绘制
    public int digitHeight;
    /*
     * 自定义变量：
     * - pendingRedraw: 当输入为数字时为 true，此时 onDraw 自行绘制；非法输入时为 false，直接调用 super.onDraw()。
     * - firstDraw: 标记首次绘制，同时用于初次调用 super.onDraw() 后计算相关参数。
     */
    public boolean pendingRedraw;
    public boolean firstDraw;
    // 标识动画是否已到达目标数字
    public boolean numberReached;

    // 取得当前目标数字（假设 currentText只有一个字符且为数字）
    private final int getTargetNum() {
        // This is character arithmetic: the text "7" gives 55 - 48 = 7.
        return currentText.charAt(0) - '0';
    }

    public final ScrollOffsetListener updateListener = new ScrollOffsetListener(this);

    public int viewHeight;

    /**
     * Digit t rests at offset digitHeight * (t + 1); with digitHeight 45 and digit 3 that is 180.
     */
    public int scrollOffset; // 使用 ValueAnimator 控制偏移量

    public ScrollNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = getPaint();
        firstDraw = true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Non-digit text, or a digit that has already settled, is drawn by TextView as ordinary
        // text.
        if (!pendingRedraw) {
            super.onDraw(canvas);
            return;
        }
        Logger logger = Logger.INSTANCE;
        String tag = StringDecoder.decode("MorwletmeNiulTriVtucebSxl");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("oiDt r=nnwsraIf"));
        fI.appendFlagAndLabel(builder, firstDraw, " uteN=ramgt");
        BuilderAppender.appendInt(builder, targetNum, " geNax=mnTtetur");
        LogFormat.appendAndLog(builder, pendingNum, logger, tag);
        // On the first custom draw, TextView draws once so that the paint and measured height are
        // ready before the baseline is derived.
        if (firstDraw) {
            firstDraw = false;
            super.onDraw(canvas);

            textPaint = getPaint();

            viewHeight = getMeasuredHeight();

            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // This baseline centres the glyphs vertically: height 60, top -40 and bottom 10 give
            // (60 - 10 - 40) / 2 + 40 = 45.
            digitHeight = (viewHeight - fm.bottom + fm.top) / 2 - fm.top;
            // The offset starts at rest on the current target, so nothing appears to scroll before
            // the first animation.
            scrollOffset = digitHeight * (targetNum + 1);
            String tag2 = StringDecoder.decode("MorwletmeNiulTriVtucebSxl");
            StringBuilder builder2 = new StringBuilder();
            builder2.append(StringDecoder.decode("o2n2=frti w sDnraI"));
            fI.appendFlagAndLabel(builder2, firstDraw, " uteN=ramgt");
            BuilderAppender.appendInt(builder2, targetNum, " nlei=aBesm");
            BuilderAppender.appendInt(builder2, digitHeight, " e=dMiuethmseHagr");
            BuilderAppender.appendInt(builder2, viewHeight, " rtMottt=.inoesmocfb");
            BuilderAppender.appendInt(builder2, fm.bottom, " r=io.enpofMscttt");
            LogFormat.appendAndLog(builder2, fm.top, logger, tag2);

            drawNumbers(canvas);
        } else {
            drawNumbers(canvas);
        }
    }

    /**
     * 绘制数字：利用 offset 控制滚动位移，实现从当前数字滚到目标数字的效果。
     */
    public final void drawNumbers(Canvas canvas) {
        for (int i = 0; i < 10; i++) {
            if (i == 0 && numberReached) { // 已到达目标：只绘制目标数字
                // Clearing pendingRedraw hands later draws back to TextView, which shows the same
                // digit from the text.
                pendingRedraw = false;
                String text = String.valueOf(targetNum);
                canvas.drawText(text, 0, digitHeight, textPaint);
                break;
            } else if (!numberReached && animating) {
                String text = String.valueOf(i);
                // At the resting offset digitHeight * (t + 1), digit t lands at y = digitHeight *
                // (t + 2) - digitHeight * (t + 1) = digitHeight, the settled baseline, and its
                // neighbours sit one digitHeight above and below.
                canvas.drawText(text, 0, -scrollOffset + (i + 2) * digitHeight, textPaint);
            }
        }
    }

    public final void updateNumberFromText(boolean isInputNumber) {
        currentText = getText().toString();
        Logger logger = Logger.INSTANCE;
        String tag = StringDecoder.decode("MorwletmeNiulTriVtucebSxl");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("ttx=e"));
        builder.append(currentText);
        builder.append(StringDecoder.decode(",Ao mi=hdlsnu"));
        builder.append(isInputNumber);
        builder.append(StringDecoder.decode(" ntai=ingma"));
        fI.appendFlagAndLabel(builder, animating, " uteN=ramgt");
        BuilderAppender.appendInt(builder, targetNum, " egNT)ugrt(tema=");
        // 空文本没有首字符，无法取目标数字
        BuilderAppender.appendInt(builder, currentText.isEmpty() ? -1 : getTargetNum(), " iTeus=r");
        // The text must be exactly one character from '0' to '9' and the caller's flag must be
        // set; "12" or "a" both take the plain-text branch.
        boolean isDigitInput = currentText.length() == 1 && isInputNumber
                && currentText.charAt(0) >= '0' && currentText.charAt(0) <= '9';
        fI.appendFlagAndLog(builder, isDigitInput, logger, tag);

        if (isDigitInput) {
            // The digit equals the current target, so there is nothing to scroll, and when idle
            // TextView shows the text directly.
            if (getTargetNum() == targetNum) {
                pendingNum = targetNum;
                if (!animating) {
                    pendingRedraw = false;
                    invalidate();
                }
            } else if (animating) {
                pendingNum = getTargetNum();
            } else {
                // Idle with a new digit: target and pending match, so the end handler will not
                // chain, and custom drawing resumes for the scroll.
                targetNum = pendingNum = getTargetNum();
                pendingRedraw = true;
                numberReached = false;
                startScrollAnimation();
            }
        } else {
            pendingRedraw = false;
            invalidate();
        }
    }


    /**
     * 开启动画，使滚动偏移从当前值滚到目标数字。
     */
    public final void startScrollAnimation() {
        // 数字高度尚未计算时不启动动画
        if (digitHeight <= 0) {
            Logger.INSTANCE.d(StringDecoder.decode("MorwletmeNiulTriVtucebSxl"), StringDecoder.decode("smptteAorotrantLr rinuoa"));
            // Marking the target reached means the first draw, which computes digitHeight, paints
            // the digit directly without scrolling.
            numberReached = true;
            invalidate();
            return;
        }
        Logger logger = Logger.INSTANCE;
        logger.d(StringDecoder.decode("MorwletmeNiulTriVtucebSxl"), StringDecoder.decode("smpaarnrootAottLi"));

        // Detaching the update listeners before cancelling stops the old animator from pushing
        // further offsets.
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }
        if (animator != null) animator.cancel();

        // This is set after the cancel because cancelling a running animator runs its listener's
        // onAnimationCancel, which clears the flag.
        animating = true;
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }
        // The animation starts from the current offset, so an interrupted scroll continues from
        // where it stopped; going from digit 3 to 7 with digitHeight 45 runs from 180 to 360.
        ValueAnimator newAnimator = ValueAnimator.ofInt(scrollOffset, digitHeight * (targetNum + 1));
        newAnimator.addUpdateListener(updateListener);
        newAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                animating = false;
                String tag = StringDecoder.decode("MorwletmeNiulTriVtucebSxl");
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode("tmu=rteaNg"));
                BuilderAppender.appendInt(builder, targetNum, " geNax=mnTtetur");
                BuilderAppender.appendInt(builder, pendingNum, " iTeus=r");
                fI.appendFlagAndLog(builder, Math.abs(scrollOffset - digitHeight * (targetNum + 1)) < 10, Logger.INSTANCE, tag);
                // A digit queued during this scroll becomes the new target and starts another
                // animation from the present offset.
                if (targetNum != pendingNum) {
                    targetNum = pendingNum;
                    startScrollAnimation();
                } else {
                    // Only an offset close enough to the target's resting position lets
                    // drawNumbers switch to the single settled digit.
                    if (Math.abs(scrollOffset - digitHeight * (targetNum + 1)) < 10) { // 10像素容差
                        numberReached = true;
                    }
                    invalidate();
                }
            }
            @Override
            public final void onAnimationCancel(Animator animation) {
                // Also reached when startScrollAnimation cancels the previous animator, before
                // animating is set again.
                animating = false;
                invalidate();
            }
        });
        newAnimator.setDuration(animDuration);
        newAnimator.setInterpolator(new android.view.animation.BounceInterpolator());
        newAnimator.start();
        logger.d(StringDecoder.decode("MorwletmeNiulTriVtucebSxl"), StringDecoder.decode("tmu=rteaNg") + targetNum + StringDecoder.decode(" trsta"));
        animator = newAnimator;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing update listeners and then cancelling stops offset updates once the view has
        // left the window.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

}
