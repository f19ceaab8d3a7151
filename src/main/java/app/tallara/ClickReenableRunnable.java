/*
 * Makes a view clickable again when run, ending a click lock once a delayed post fires.
 */
package app.tallara;

import android.view.View;

public final class ClickReenableRunnable implements Runnable {
   public final View view;

   public ClickReenableRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      view.setClickable(true);
   }
}
