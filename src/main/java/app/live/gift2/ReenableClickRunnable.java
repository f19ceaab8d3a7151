/*
 * Makes a view clickable again when run; ThrottledClickListener posts it 600 ms after each tap.
 */
package app.live.gift2;

import android.view.View;

public final class ReenableClickRunnable implements Runnable
{
    public final View target;
    
    public ReenableClickRunnable(final View target) {
        this.target = target;
    }
    
    @Override
    public final void run() {
        this.target.setClickable(true);
    }
}
