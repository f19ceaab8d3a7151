/*
 * Click listener whose onClick only reads PaymentDialog.DEFAULT_CODE into a local.
 */
package app.payment.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
   @Override
   public void onClick(View view) {

      int payDelayTime = PaymentDialog.DEFAULT_CODE;

   }
}
