/*
 * Value-animator listener with two modes chosen by kind. Kind 0 shows the animated value as text
 * in a MatchFragment's title view. Any other kind writes it into a ProgressBar as the secondary
 * progress. The target is cast to the type that kind expects, with no check.
 */
package app.match;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.config12.RequestSettings;
import app.util7.AppBootstrap;

/**
 * 进度动画更新监听器。
 *
 * kind 为 0 时更新 MatchFragment 的标题文本；否则将动画值设为进度条的 secondary 进度。
 */
public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ProgressAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0: {
                // MatchFragment 标题文本更新
                MatchFragment fragment = (MatchFragment) target;
                int defaultIndex = MatchFragment.DEFAULT_INDEX;

                // toString accepts any animated type, so a Float 0.5 shows as 0.5.
                String val = animation.getAnimatedValue().toString();
                TextView progressView = fragment.titleText;
                ((TextView)(progressView != null ? progressView : null)).setText(val);
                break;
            }

            default: {
                // 进度条 secondary 进度更新
                ProgressBar bar = (ProgressBar) target;

                RequestSettings rs = AppBootstrap.defaultConfig;

                // The animator must produce Integers, as ValueAnimator.ofInt does; a float
                // animator throws ClassCastException here. For example, 40 on a bar whose max is
                // 100 fills the secondary track to 40 percent.
                int share = ((Integer) animation.getAnimatedValue()).intValue();
                bar.setSecondaryProgress(share);
                break;
            }
        }
    }
}
