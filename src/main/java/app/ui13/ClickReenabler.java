/*
 * Restores clickability on the held view; DebouncedClickListener posts it after a delay.
 */
package app.ui13;

import android.view.View;

public final class ClickReenabler implements Runnable {
   public final View view;

   public ClickReenabler(View view) {
      super();
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.setClickable(true);
   }
}
