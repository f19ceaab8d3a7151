/*
 * Posted by ViewDebounceClickListener to make its view clickable again once the 600 ms delay ends.
 */
package app.media.send;

import android.view.View;

public final class ViewEnableClickRunnable implements Runnable {
    public final View view;

    public ViewEnableClickRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.setClickable(true);
    }
}
