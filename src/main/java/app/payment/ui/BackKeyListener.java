/*
 * Closes the payment dialog when the back key is released, with a time-based debounce. When review
 * mode is off and more than DELAY_MILLIS of elapsed realtime have passed since hideStartTime, it
 * records the new time, calls onCloseClick and consumes the event.
 */
package app.payment.ui;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.KeyEvent;

import app.util8.AppUtils;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
   public final PaymentDialog controller;

   public BackKeyListener(PaymentDialog controller) {
      this.controller = controller;
   }

   @Override
   public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

      int payDelayTime = PaymentDialog.DEFAULT_CODE;

      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !AppUtils.isReviewEnabled()) {
                  long current = SystemClock.elapsedRealtime();
         PaymentDialog paymentDialog = this.controller;
         if (current - paymentDialog.hideStartTime > paymentDialog.DELAY_MILLIS) {
            paymentDialog.hideStartTime = SystemClock.elapsedRealtime();
            paymentDialog.onCloseClick();
            return true;
         }
      }

      // Other keys, key-down events, review mode and presses inside the debounce window all return
      // false and leave the event unconsumed.
      return false;
   }
}
