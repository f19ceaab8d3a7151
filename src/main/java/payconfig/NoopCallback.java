/*
 * Event handler whose onPause and reset are both empty, so it reacts to neither event.
 */
package payconfig;

import app.booster.BoosterEventHandler;

public final class NoopCallback extends BoosterEventHandler {
   @Override
   public final void onPause() {
   }

   @Override
   public final void reset() {
   }

   public NoopCallback() {
      super(0);
   }
}
