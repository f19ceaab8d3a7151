/*
 * Animator listener that, when the animation ends, logs, sets the layout's ringView alpha to 0,
 * runs the given non-null callback, and then sets isRinging. The callback runs before the flag is
 * set, so it still sees the earlier value. CallHangUpListener calls onFinishCallback only after
 * this has run.
 */
package app.panel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.animation.Animator;
import android.view.View;

import com.prirerex.lite.vibe.app.internal.widget.CallAnimLayout;

import app.core4.Logger;

public final class ShowLayoutAnimatorListener implements Animator.AnimatorListener {
    public final CallAnimLayout layout;
    public final Function0<Unit> callback;

    public ShowLayoutAnimatorListener(CallAnimLayout layout, Function0<Unit> callback) {
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 入场动画结束
        Logger.ErrorLogger.d(StringDecoder.decode("CLluainmolayAt"),
                StringDecoder.decode("aSckelmnc aeiarab no dtlt"));

        // 环图重置为隐藏状态（alpha=0）
        View ringView = layout.ringView;
        if (ringView != null) {
            ringView.setAlpha(0f);
        }

        // 回调外部
        callback.invoke();

        // 标记"呼叫中"
        layout.isRinging = true;
    }
}
