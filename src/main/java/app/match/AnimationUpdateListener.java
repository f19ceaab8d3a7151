/*
 * Serves as a single ValueAnimator update listener whose action each frame is chosen by kind. Kind
 * 0 writes the animated value as text into a MatchFragment's count view. Kind 1 moves a
 * MatchCallFragment's root layout vertically. Any other kind invalidates a
 * HorizontalMarqueeImageTextView so it redraws. The target is cast to the type that kind expects,
 * with no check.
 */
package app.match;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.valdazo.MatchCallFragment;

import com.prirerex.lite.vibe.app.live.view.HorizontalMarqueeImageTextView;

/**
 * 动画更新监听器。
 *
 * 按 kind 更新计数文本、布局位移或跑马灯重绘。
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values other than 0 and 1 all take the marquee branch.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each branch, so a target that doesn't match kind throws
     * ClassCastException on the first frame.
     */
    public final Object target;

    public AnimationUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                // MatchFragment - 计数文本更新
                MatchFragment fragment = (MatchFragment) target;
                int defaultIndex = MatchFragment.DEFAULT_INDEX;

                // 获取动画当前值并设置到计数视图
                String val = animation.getAnimatedValue().toString();
                // The animated value goes through toString, so any value type works; an Integer 42
                // shows as 42. The count view must already be bound, because setText is reached
                // without a null check.
                TextView countView = fragment.countText;
                View countTarget = (countView != null) ? countView : null;
                ((TextView) countTarget).setText(val);
                break;
            }

            case 1: {
                // MatchCallFragment - 滑动位移更新
                MatchCallFragment callFragment = (MatchCallFragment) target;
                boolean visible = MatchCallFragment.visible;

                // 将动画值应用为 ConstraintLayout 的 Y 轴偏移
                View layout = (ConstraintLayout) callFragment.getRootLayout();
                // When the root layout is null the frame is skipped. Otherwise the value must be a
                // Float, as produced by ValueAnimator.ofFloat, or the cast fails.
                if (layout != null) {
                    layout.setTranslationY((Float) animation.getAnimatedValue());
                }
                break;
            }

            default: {
                // HorizontalMarqueeImageTextView - 跑马灯重绘
                View view = (HorizontalMarqueeImageTextView) target;
                int defaultValue = HorizontalMarqueeImageTextView.STABILITY;

                // 触发视图重绘
                view.invalidate();
                break;
            }
        }
    }
}
