/*
 * Task tied to a checkout presenter whose start hook shows the hosting activity's loading
 * indicator.
 */
package app.pay.order;

import app.base.PayBaseActivity;
import app.booster.BoosterEventHandler;

public final class CancelTask extends BoosterEventHandler {

  public final CheckoutHandler presenter;

  public CancelTask(CheckoutHandler presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override
  public final void onStart() {
    PayListener view = presenter.view;
    if (view != null) {
      // The cast assumes the presenter's view is a PayOrderFragment; any other PayListener would
      // throw ClassCastException.
      PayOrderFragment checkoutPage = (PayOrderFragment) view;
      PayBaseActivity ac = checkoutPage.host;
      if (ac != null) {
          ac.showLoading();
      }

    }
  }

}
