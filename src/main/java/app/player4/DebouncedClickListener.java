/*
 * Tap guard that always acts on the stored target, never on the clicked argument. The posted
 * ReenableViewRunnable restores that same target, so the listener works even when attached to a
 * different view.
 */
package app.player4;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.internal.widget.customlayout.FloatVideoView;

/**
 * 防抖点击监听器：点击时临时禁用目标 View，600ms 后恢复。
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final View target;
    public final FloatVideoView videoView;

    public DebouncedClickListener(ImageView target, FloatVideoView videoView) {
        this.target = target;
        this.videoView = videoView;
    }

    @Override
    public void onClick(View clickedView) {
        View v = target;
        // 立即禁止再次点击
        v.setClickable(false);
        videoView.getClass();
        v.postDelayed(new ReenableViewRunnable(v), 600L);
    }
}
