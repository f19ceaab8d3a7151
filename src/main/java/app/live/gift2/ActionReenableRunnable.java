/*
 * Makes a view clickable again when run; ActionClickListener posts it as the delayed end of its
 * tap throttle.
 */
package app.live.gift2;

import android.view.View;

public final class ActionReenableRunnable implements Runnable
{
    public final View target;
    
    public ActionReenableRunnable(final View target) {
        this.target = target;
    }
    
    @Override
    public final void run() {
        this.target.setClickable(true);
    }
}
