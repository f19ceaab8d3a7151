/*
 * A Runnable that makes the follow button clickable again after its 600 ms lockout.
 */
package app.ui;

import android.view.View;

public final class FollowClickReenabler implements Runnable {

    public final View view;

    public FollowClickReenabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
