/*
 * Callback for a payment attempt's start and result. On a result it logs the channel and inserts a
 * title row plus the returned channel into the page's option list, placed by the presenter's
 * primaryId. When tracking is enabled, it then reports the order's fields together with a provider
 * type and value picked by channel type. Everything after the log needs the presenter's view,
 * which is cast to PayOrderFragment.
 */
package app.pay.order;

import StringDecoder.StringDecoder;

import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.R;
import com.base.paysdk.pay.model.PayChannel;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayInitHelper;
import com.base.paysdk.pay.util.PayTracker;

import java.util.ArrayList;

import pay.ui.PayOptionAdapter;
import app.dispatch2.ActivityHost;
import app.core.Logger;
import app.util.ReportLogger;

public final class PayResultHandler implements PayInitHelper.PayCallbackMarker {

  public final CheckoutHandler presenter;

  public PayResultHandler(CheckoutHandler presenter) {
    this.presenter = presenter;
  }

  public final void onPaymentStart() {
    Logger.logInfo(CheckoutHandler.logger, StringDecoder.decode("sd asaanoFitytLtHrlioro"));
  }

  public final void onPaymentResult(PayChannel item) {

    Logger.logInfo(CheckoutHandler.logger, StringDecoder.decode("sd sLreoo:scHci yttuSsrotana") + item.name);
    CheckoutHandler p = this.presenter;
    PayListener view = p.view;
    if (view == null) {
      return;
    }
    // primaryId both picks the insert position and becomes the title row's priority.
    int primaryId = p.primaryId;
    if (view != null) {
      PayOrderFragment checkoutPage = (PayOrderFragment) view;
      PayOptionAdapter adapter = checkoutPage.adapter;
      if (adapter != null) {
        RecyclerView accountItemsRecyclerView = checkoutPage.recyclerView;

        // Insert a title and the channel before the first entry whose priority is above primaryId
        ArrayList<PayChannel> items = adapter.options;
        int itemSize = items.size();
        int i = 0;
        // The loop stops at the first option whose priority exceeds primaryId, or at itemSize if
        // none does; for example, priorities 1, 2, 5 with primaryId 3 stop at i = 2.
        for (; i < itemSize; i++) {
          PayChannel channel = items.get(i);
          if (primaryId < channel.priority) {
            break;
          }
        }
        if (i > items.size()) {
          i = items.size();
        }
        // Both inserts use index i, so the title added second lands before the channel. The title
        // sits at i and the channel at i + 1, matching the two-row range notified below.
        items.add(i, item);
        PayChannel.Builder title = new PayChannel.Builder(0, adapter.resources.getString(R.string.qw4));
        title.priority = primaryId;
        title.enable = 1;
        items.add(i, title.build());
        adapter.notifyItemRangeInserted(i, 2);
        // When the pair lands at the top, the list scrolls to position 0 so the new rows are
        // visible.
        if (i == 0 && items.size() > 0) {
          if(accountItemsRecyclerView!=null){
            accountItemsRecyclerView.scrollToPosition(0);
          }
        }
      }

      // Reporting happens even when the adapter is null, but needs both an order and a host on the
      // presenter.
      ActivityHost activityHost = p.host;
      PayOrder order = p.order;
      if (order != null && activityHost != null) {
        // With tracking disabled, only an error is logged and nothing is reported.
        if (!PayTracker.isEnabled()) {
          Logger.logError(PayTracker.logger, StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm"));
        } else {
          String tranzProvider = StringDecoder.decode("");
          String  isProvider = StringDecoder.decode("");
          final int ty = item.type;
                // Type 3 takes the channel's code as the provider value, while 7 and 5 take its
                // name. Any other type keeps both fields at their initial decoded values.
                switch (ty){
                  case 7:
                    tranzProvider = StringDecoder.decode("ninakg_tnbe");
                    isProvider = item.name;
                    break;
                  case 3:
                    tranzProvider = StringDecoder.decode("uip");
                    isProvider = item.code;
                    break;
                  case 5:
                    tranzProvider = StringDecoder.decode("wallets");
                    isProvider = item.name;
                    break;
                }

          ReportLogger instance = ReportLogger.getInstance();
          // After the activity, the arguments alternate a decoded string and a value; the final
          // two values are the provider fields chosen above.
          instance.report(activityHost,StringDecoder.decode("r_eltyt_nenonepocct")
                  ,order.getUid(),StringDecoder.decode("g_pem_ydiaam"),order.getMid(),StringDecoder.decode("mi_doed_rr"),order.getOrderId()
                  ,StringDecoder.decode("udi"),order.getUid(),StringDecoder.decode("aonmtu"),order.getPayAmount(),StringDecoder.decode("unti"),order.getUnit()
                  ,StringDecoder.decode("pnoeh"),order.getPhoneNumber(),StringDecoder.decode("c_allbklrcau"),order.getCallbackUrl()
                  ,StringDecoder.decode("ci_daenhln"),order.getChannelId(),StringDecoder.decode("omaed_rrne"),order.getOrderName()
                  ,StringDecoder.decode("chcusemk"),order.getChecksum()
                  , StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk")
                  ,StringDecoder.decode("p_tamae_epyny"),tranzProvider,StringDecoder.decode("pr_m_dreayanoe"),isProvider);
        }
      }

    }

  }
}
