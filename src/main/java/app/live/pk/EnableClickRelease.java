/*
 * Posted by EnableClickListener after a tap; running it makes the stored view clickable again.
 */
package app.live.pk;

import android.view.View;

public final class EnableClickRelease implements Runnable {

    public final View view;

    public EnableClickRelease(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
