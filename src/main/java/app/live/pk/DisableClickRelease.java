/*
 * Posted by DisableClickListener after a tap; running it makes the stored view clickable again.
 */
package app.live.pk;

import android.view.View;

public final class DisableClickRelease implements Runnable {

    public final View view;

    public DisableClickRelease(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
