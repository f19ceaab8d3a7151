/*
 * Handles the numeric messages the wheel tasks send, on the thread whose Looper the handler was
 * created on. 1000 redraws the WheelView, 2000 calls Kl with WheelView.L.FLING, and 3000 or any
 * other code does nothing.
 */
package app.wheelpicker;

import android.os.Handler;
import android.os.Message;

import com.prirerex.lite.vibe.app.lib_commons.thirdlib.pickerview.view.WheelView;

public final class WheelHandler extends Handler {
   public final WheelView wheelView;

   public WheelHandler(WheelView wheelView) {
      this.wheelView = wheelView;
   }

   @Override
   public void handleMessage(Message msg) {
      int type = msg.what;
      if (type != 1000) {
         switch(type) {
         case 2000:
            WheelView view = this.wheelView;
            WheelView.L action = WheelView.L.FLING;
            view.Kl(action);
            break;
         case 3000:
            break;
         default:
         }
      } else {
         this.wheelView.invalidate();
      }

   }
}
