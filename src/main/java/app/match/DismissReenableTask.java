/*
 * Posted by DismissClickHandler; makes the held view clickable again once its 600 ms lock ends.
 */
package app.match;

import android.view.View;

/**
 * 关闭按钮点击状态恢复。
 */
public final class DismissReenableTask implements Runnable {

    public final View button;

    public DismissReenableTask(View button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.setClickable(true);
    }
}
