/*
 * Ties one danmaku text view's animation to its host view. When the animation ends or is
 * cancelled, the text view is removed and the host is asked to show the next item, so the queue
 * advances even after a cancel. Start and repeat events need no action.
 */
package app.widget;

import android.animation.Animator;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView;

public final class DanmakuAnimListener implements Animator.AnimatorListener {
    public final WinGameDanmakuView danmakuView;
    public final TextView textView;

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public DanmakuAnimListener(WinGameDanmakuView winGameDanmakuView, TextView textView) {
        this.danmakuView = winGameDanmakuView;
        this.textView = textView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.danmakuView.removeTextView(this.textView);
        this.danmakuView.showNext();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.danmakuView.removeTextView(this.textView);
        this.danmakuView.showNext();
    }
}
