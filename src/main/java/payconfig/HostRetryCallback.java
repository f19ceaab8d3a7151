/*
 * Event handler for a presenter whose onPause hides the host's loading indicator through
 * notifyHost and whose reset shows it again.
 */
package payconfig;

import app.booster.BoosterEventHandler;
import app.result.BaseResultActivity;

public final class HostRetryCallback extends BoosterEventHandler {
   public final ConfigPresenter presenter;

   public HostRetryCallback(ConfigPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }

   @Override
   public final void onPause() {
      // The null check covers a presenter detached by onDone, so no hide or show reaches a
      // destroyed fragment.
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
