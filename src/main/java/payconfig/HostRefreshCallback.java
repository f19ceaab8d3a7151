/*
 * Event handler bound to a presenter: reset shows the host's loading indicator, and onPause hides
 * it through ConfigFragment.notifyHost.
 */
package payconfig;

import app.booster.BoosterEventHandler;
import app.result.BaseResultActivity;

public final class HostRefreshCallback extends BoosterEventHandler {
   public final ConfigPresenter presenter;

   public HostRefreshCallback(ConfigPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }

   /**
    * Reads presenter.view on each call, so after onDone has cleared it, neither onPause nor reset
    * touches the UI.
    */
   @Override
   public final void onPause() {
      ConfigView view = this.presenter.view;
      if (view != null) {
         ((ConfigFragment)view).notifyHost();
      }
   }

   @Override
   public final void reset() {
      ConfigView view = this.presenter.view;
      if (view != null) {
         BaseResultActivity host = ((ConfigFragment)view).host;
         if (host != null) {
            host.showLoading();
         }
      }
   }
}
