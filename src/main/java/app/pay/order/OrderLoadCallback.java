/*
 * Handles the reply to the presenter's config request. A reply with more than two config entries
 * is cached, reported and stored as the presenter's items. The item list is refreshed on success
 * and on error.
 */
package app.pay.order;

import StringDecoder.StringDecoder;

import com.base.paysdk.pay.util.GsonUtil;
import com.base.paysdk.pay.util.PayTracker;

import app.pay4.PayConfigResponse;
import app.pay3.PayManager;
import pay.net.Callback2;

public final class OrderLoadCallback implements Callback2<PayConfigResponse> {

  public final CheckoutHandler presenter;

  public OrderLoadCallback(CheckoutHandler presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onError(Exception exception) {
    presenter.refreshItems();
  }

  @Override
  public final void onSuccess(PayConfigResponse data) {
    CheckoutHandler p = this.presenter;
    // Two or fewer entries, or a null list, keep the previous items; for example, a list of 2 is
    // neither saved nor stored.
    if (data != null && data.getConfigList() != null && data.getConfigList().size() > 2) {
      PayManager.saveCache(p.order, data);
      PayTracker.reportOrderTo(p.host, p.order, StringDecoder.decode("gise vo  mcrg eore:fnrft") + GsonUtil.toJson(data));
      p.items = data.getConfigList();
    }

    p.refreshItems();
  }
}
