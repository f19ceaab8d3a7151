/*
 * Receives the result of the config request that ConfigFragment starts when the cache holds no
 * usable list. On success with more than two entries it writes the response JSON to the disk
 * cache, under the key the fragment reads, and installs the list on the presenter. Every outcome
 * ends in ConfigPresenter.rebuildItems, so the list view is shown and loading is hidden even after
 * a failure.
 */
package payconfig;

import StringDecoder.StringDecoder;

import app.ads.cache.ResponseListener;
import app.cache2.DiskCache;
import app.context2.Sdk;
import app.data.JsonUtil;
import app.data.PayNotifier;
import checkout.TranContext;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

public final class ConfigLoadCallback implements ResponseListener<ConfigResponse> {
   public final ConfigPresenter presenter;

   public ConfigLoadCallback(ConfigPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onFailure(Exception e) {
      // Rebuilds from whatever configList the presenter already holds; if that is null or empty,
      // filtering is skipped but the adapter is refreshed and loading is hidden.
      this.presenter.rebuildItems();
   }

   @Override
   public final void onSuccess(ConfigResponse o) {
      ConfigResponse response = (ConfigResponse)o;
      ConfigPresenter presenter = this.presenter;
      // A null response, a null list or a list of two or fewer entries leaves the presenter's list
      // unchanged and is not cached.
      if (response != null && response.getConfigList() != null && response.getConfigList().size() > 2) {
         TranOdr order = presenter.order;
         // The cache write needs the order's mid, country and channel id for the key; without an
         // order, the list is still used but not stored.
         if (order != null) {
            String cacheKey = TranContext.buildCacheKey(order.getMid(), order.getCountry(), order.getChannelId());
            String responseJson = JsonUtil.toJson(response);
            DiskCache.getInstance(Sdk.application).put(cacheKey, responseJson);
         }

         PayNotifier.reportCancel(presenter.host, presenter.order, StringDecoder.decode("gise vo  mcrg eore:fnrft") + JsonUtil.toJson(response));
         presenter.configList = response.getConfigList();
      }

      // Runs outside the size check, so a rejected response still refreshes the screen.
      presenter.rebuildItems();
   }
}
