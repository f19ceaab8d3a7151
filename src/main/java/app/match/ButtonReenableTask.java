/*
 * Posted by ButtonClickHandler; makes the held view clickable again, which ends its 600 ms tap
 * lock.
 */
package app.match;

import android.view.View;

/**
 * 按钮点击状态恢复。
 */
public final class ButtonReenableTask implements Runnable {

    public final View button;

    public ButtonReenableTask(View button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.setClickable(true);
    }
}
