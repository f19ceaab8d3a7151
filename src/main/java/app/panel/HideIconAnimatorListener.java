/*
 * Animator listener that acts only when the animation ends. It logs, sets the layout's avatarView
 * to GONE if present, runs onCancelCallback if set, and stamps createdTimeMillis with the current
 * time. CallHangUpListener measures its elapsed time from that stamp.
 */
package app.panel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import StringDecoder.StringDecoder;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.internal.widget.CallAnimLayout;

import app.core4.Logger;

// ================================================================
// 动画 Listener：大图标隐藏动画结束
// ================================================================

public final class HideIconAnimatorListener implements Animator.AnimatorListener {
    public final CallAnimLayout layout;

    public HideIconAnimatorListener(CallAnimLayout layout) {
        this.layout = layout;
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
        Logger.ErrorLogger.d(StringDecoder.decode("CLluainmolayAt"), StringDecoder.decode("titnblmeatranacsS A odnloac tlrinkea"));

        // 彻底隐藏大图标
        ImageView iv = layout.avatarView;
        if (iv != null) {
            iv.setVisibility(View.GONE);
        }

        // 回调外部（隐藏完成）
        Function0<Unit> callback = layout.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }

        // 记录开始时间
        layout.createdTimeMillis = System.currentTimeMillis();
    }
}
