/*
 * Task that shows the host activity's loading indicator on start and hides it on destroy. Both
 * hooks reach the activity through the presenter's view, cast to PayOrderFragment, and do nothing
 * when the view or its host is null.
 */
package app.pay.order;

import app.base.PayBaseActivity;
import app.booster.BoosterEventHandler;

public final class ReloadTask extends BoosterEventHandler {
  public final CheckoutHandler presenter;

  public ReloadTask(CheckoutHandler presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override
  public final void onStart() {
    PayListener view = presenter.view;
    if (view != null) {
      PayOrderFragment checkoutPage = (PayOrderFragment) view;
      PayBaseActivity ac = checkoutPage.host;
      if (ac != null) {
          ac.showLoading();
      }

    }
  }

  @Override
  public final void onDestroy() {
    PayListener view = presenter.view;
    if (view != null) {
        // The same cast as in onStart; another PayListener type here would throw
        // ClassCastException.
        PayOrderFragment checkoutPage = (PayOrderFragment) view; PayBaseActivity ac = checkoutPage.host;
      if (ac != null) {
          ac.hideLoading();
      }
    }
  }
}
