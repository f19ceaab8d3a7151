/*
 * Task whose run only writes an error entry under ConfigPresenter's log tag; rebuildItems passes
 * it to the wallet payment dispatch.
 */
package payconfig;

import StringDecoder.StringDecoder;

import app.data.Task2;
import app.device.Logger;

public final class LoadFailureNotifier implements Task2 {
   @Override
   public final void run() {
      Logger.logError(ConfigPresenter.LOG, StringDecoder.decode("Groonreng l ayesitdT a o"));
   }
}
