/*
 * Posted 600 ms after a click by ImageDebounceClickListenerE to make the view clickable again.
 */
package app.media.send;

import android.view.View;

public final class ImageEnableClickRunnableE implements Runnable {
    public final View view;

    public ImageEnableClickRunnableE(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
