package app.player4;

import android.view.View;

/**
 * 延时重新启用 View 的 Runnable，配合防抖监听器使用。
 */
public final class ReenableViewRunnable implements Runnable {
    public final View target;

    // 构造时指定要恢复点击的目标 View
    public ReenableViewRunnable(View target) {
        this.target = target;
    }

    /**
     * Sets clickable to true unconditionally, even if something else disabled the view during the
     * delay.
     */
    @Override
    public void run() {
        // 延时后（由 postDelayed 保证）恢复点击能力
        target.setClickable(true);
    }
}
