/*
 * Event handler whose reset shows the host's loading indicator through the presenter's current
 * view. It does nothing once onDone has cleared the view or when the fragment has no host.
 */
package payconfig;

import app.booster.BoosterEventHandler;
import app.result.BaseResultActivity;

public final class HostLoadCallback extends BoosterEventHandler {
   public final ConfigPresenter presenter;

   public HostLoadCallback(ConfigPresenter presenter) {
      super(0);
      this.presenter = presenter;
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
