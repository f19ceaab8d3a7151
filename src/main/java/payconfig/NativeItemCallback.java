/*
 * Receives the restored last-used payment method from ConfigPresenter's restore step. onLoaded
 * inserts it into the adapter's list, directly below a new header placed by headerPriority. It
 * then reports the choice with the order's fields through LogReporter, but only on the main
 * thread. logSkipped is the shared log call for each restore path that gives up. All UI work goes
 * through presenter.view and stops once onDone has cleared it.
 */
package payconfig;

import StringDecoder.StringDecoder;

import adapter.ConfigAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppInfoLoader;
import app.data.AvatarTag;
import app.data.PayKeys;
import app.data.PayNotifier;
import app.device.Logger;
import app.dispatch2.ActivityHost;
import app.logreport.LogReporter;

import com.prirerex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOdr;

import java.util.ArrayList;

public final class NativeItemCallback implements AppInfoLoader.Listener, AvatarTag.Listener {
   public final ConfigPresenter presenter;

   public NativeItemCallback(ConfigPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Called from every branch of ConfigPresenter's restore step that cannot produce an item; it
    * only logs.
    */
   public static void logSkipped() {
      Logger.logInfo(ConfigPresenter.LOG, StringDecoder.decode("sd asaanoFitytLtHrlioro"));
   }

   @Override
   public final void onLoaded(NativeListData item) {
      Logger.logInfo(ConfigPresenter.LOG, StringDecoder.decode("sd sLreoo:scHci yttuSsrotana") + item.data);
      ConfigPresenter presenter = this.presenter;
      ConfigView view = presenter.view;
      if (view != null) {
         int headerPriority = presenter.headerPriority;
         ConfigFragment fragment = (ConfigFragment)view;
         ConfigAdapter adapter = fragment.adapter;
         if (adapter != null) {
            RecyclerView listView = fragment.listView;
            ArrayList items = adapter.items;
            // Read before the insertions, so the search covers only the items already present.
            int size = items.size();

            // Insert the item and its header right after the entries ranked above the header
            int index;
            // Stops at the first item whose priority exceeds headerPriority. For example, with
            // priorities 1, 3, 5 and headerPriority 3, the loop passes 1 and 3 and stops at index
            // 2. With headerPriority -1 and non-negative priorities, it stops at 0.
            for (index = 0; index < size && headerPriority >= ((NativeListData)items.get(index)).priority; ++index) {
            }

            if (index > items.size()) {
               index = items.size();
            }

            items.add(index, item);
            // Inserted at the same index after the item, so the header pushes the item down and
            // sits directly above it; the range notification covers both rows.
            items.add(index, new NativeListData.Builder(0, adapter.context.getString(R.string.qxt)).priority(headerPriority).enable(1).build());
            adapter.notifyItemRangeInserted(index, 2);
            // When the pair lands at the top, scrolling to position 0 brings it into view.
            if (index == 0 && items.size() > 0 && listView != null) {
               listView.scrollToPosition(0);
            }
         }

         ActivityHost host = presenter.host;
         TranOdr order = presenter.order;
         Logger.LogTag notifierTag = PayNotifier.defaultLogger;
         if (order != null && host != null) {
            // Off the main thread, the report is dropped and only an error is logged.
            if (PayNotifier.isOffMainThread()) {
               String message = StringDecoder.decode("EeslUdMtet  a -u aoledirer hbrdh>I .tc  nm");
               Logger.logError(PayNotifier.defaultLogger, message);
            } else {
               String payType = StringDecoder.decode("");
               String payName = StringDecoder.decode("");
               // viewType 3 reports the item's code as the name, 5 and 7 report its data, and any
               // other type keeps the empty strings.
               int viewType = item.viewType;
               if (viewType != 3) {
                  if (viewType != 5) {
                     if (viewType == 7) {
                        payType = StringDecoder.decode("ninakg_tnbe");
                        payName = item.data;
                     }
                  } else {
                     payType = StringDecoder.decode("wallets");
                     payName = item.data;
                  }
               } else {
                  payType = StringDecoder.decode("uip");
                  payName = item.code;
               }

               LogReporter reporter = LogReporter.getInstance();
               String uid = order.getUid();
               // Alternating key and value pairs describing the order, followed by the pay type
               // and pay name chosen above.
               Object[] params = new Object[]{
                  PayKeys.midKey, order.getMid(),
                  PayKeys.orderIdKey, order.getmOdrId(),
                  StringDecoder.decode("udi"), order.getUid(),
                  StringDecoder.decode("aonmtu"), order.getTranAmt(),
                  StringDecoder.decode("unti"), order.getUnit(),
                  StringDecoder.decode("pnoeh"), order.getPhoneNumber(),
                  StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(),
                  StringDecoder.decode("ci_daenhln"), order.getChannelId(),
                  PayKeys.orderNameKey, order.getOdrName(),
                  StringDecoder.decode("chcusemk"), order.getChecksum(),
                  PayKeys.signKey, PayKeys.channelKey,
                  StringDecoder.decode("p_tamae_epyny"), payType,
                  StringDecoder.decode("pr_m_dreayanoe"), payName
               };
               reporter.report(host, StringDecoder.decode("r_eltyt_nenonepocct"), uid, params);
            }
         }
      }
   }
}
