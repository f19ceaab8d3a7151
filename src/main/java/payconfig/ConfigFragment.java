/*
 * Screen that shows the order amount and a list of payment options. onViewCreated builds the list
 * and adapter first, which the Android fragment lifecycle runs before onActivityCreated.
 * onActivityCreated then creates the ConfigPresenter, looks up the order by tranId and shows the
 * amount. It shows the host's loading indicator and fills the presenter's config list from the
 * disk cache, or requests it with a ConfigLoadCallback. ConfigPresenter.rebuildItems fills the
 * adapter and ends with notifyHost, which hides the indicator. onDestroy detaches the presenter so
 * that late callbacks leave the UI alone.
 */
package payconfig;

import StringDecoder.StringDecoder;

import adapter.ConfigAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache2.DiskCache;
import app.context2.Sdk;
import app.context2.TranManager;
import app.data.JsonUtil;
import app.data.PayNotifier;
import app.request.ConfigRequest;
import app.result.BaseResultActivity;
import app.ui4.ScreenFragment;
import checkout.TranContext;

import com.prirerex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

public class ConfigFragment extends ScreenFragment implements ConfigView {
   public ConfigAdapter adapter;
   public TextView amountView;
   /**
    * Stays null unless the activity is a BaseResultActivity; showLoading and hideLoading are
    * skipped while it is null.
    */
   public BaseResultActivity host;
   public RecyclerView listView;
   public ConfigPresenter presenter;
   /**
    * Must be set before onActivityCreated; when empty, no order is looked up and presenter.order
    * keeps its null default.
    */
   public String tranId;

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      if (this.getActivity() instanceof BaseResultActivity) {
         this.host = (BaseResultActivity)this.getActivity();
      }

      ConfigPresenter presenter = new ConfigPresenter(this.host, this);
      this.presenter = presenter;
      String tranId = this.tranId;
      if (!TextUtils.isEmpty(tranId)) {
         TranOdr order = TranManager.INSTANCE.getOrder(tranId);
         // Assigned even when null, so the presenter records whether this transaction has a known
         // order.
         presenter.order = order;
         if (order != null) {
            ConfigView view = presenter.view;
            if (view != null) {
               String tranAmt = order.getTranAmt();
               ConfigFragment fragment = (ConfigFragment)view;
               // The amount string is formatted into a string resource, and amountView is already
               // set because onViewCreated has run.
               fragment.amountView.setText(fragment.getString(R.string.qxr, tranAmt));
            }
         }
      }

      ConfigPresenter currentPresenter = this.presenter;
      ConfigView currentView = currentPresenter.view;
      if (currentView != null) {
         BaseResultActivity currentHost = ((ConfigFragment)currentView).host;
         if (currentHost != null) {
            // The loading indicator is shown before the config is read; the matching hide comes
            // from notifyHost at the end of rebuildItems.
            currentHost.showLoading();
         }
      }

      // Use the cached config when it is present, otherwise request it
      ConfigResponse response = null;
      // Any exception while building the key, reading the cache or parsing the JSON is printed and
      // leaves response null, so the code falls through to the network request.
      try {
         String cacheKey = TranContext.buildCacheKey(
            currentPresenter.order.getMid(), currentPresenter.order.getCountry(), currentPresenter.order.getChannelId()
         );
         String cachedJson = DiskCache.getInstance(Sdk.application).get(cacheKey);
         if (!TextUtils.isEmpty(cachedJson)) {
            response = JsonUtil.gson.fromJson(cachedJson, ConfigResponse.class);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // A list counts as usable only with more than two entries: a cached list of two entries is
      // ignored and fetched again, while three entries are used. ConfigLoadCallback applies the
      // same threshold.
      if (response != null && response.getConfigList() != null && response.getConfigList().size() > 2) {
         PayNotifier.reportCancel(currentPresenter.host, currentPresenter.order, StringDecoder.decode("lhcda c :aoe") + JsonUtil.toJson(response));
         // The cached list replaces the presenter's list and is rebuilt at once, on this thread,
         // with no request made.
         currentPresenter.configList = response.getConfigList();
         currentPresenter.rebuildItems();
      } else {
         int status = ConfigRequest.DEFAULT_STATUS;
         // The callback stores a good response in the cache under the same key and calls
         // rebuildItems on both success and failure.
         ConfigRequest.ConfigRequestFactory.create(currentPresenter.host, currentPresenter.order, TranManager.INSTANCE.initialized, new ConfigLoadCallback(currentPresenter))
            .execute();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.siu, container, false);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ConfigPresenter presenter = this.presenter;
      // The presenter exists only once onActivityCreated has run, hence the null check. onDone
      // clears its host and view, so later rebuilds and item callbacks skip the UI.
      if (presenter != null) {
         presenter.onDone();
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.amountView = (TextView)view.findViewById(R.id.hvl);
      this.listView = (RecyclerView)view.findViewById(R.id.oso);
      // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
      LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), 1, false);
      ConfigAdapter adapter = new ConfigAdapter(this.getContext());
      this.adapter = adapter;
      adapter.owner = this;
      this.listView.setAdapter(adapter);
      this.listView.setLayoutManager(layoutManager);
   }

   /**
    * Hides the loading indicator; ConfigPresenter.rebuildItems calls it last, and
    * HostRefreshCallback and HostRetryCallback call it from onPause.
    */
   public final void notifyHost() {
      BaseResultActivity host = this.host;
      if (host != null) {
         host.hideLoading();
      }
   }
}
