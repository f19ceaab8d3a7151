/*
 * Timer task that animates a fling on a WheelView. Each run moves totalScrollY by velocity/100,
 * pulls velocity 20 toward zero, and sends message 1000 to the view's handler. Once velocity is
 * within 20 of zero, it calls Dz and sends 2000 instead.
 */
package app.wheelpicker;

import com.prirerex.lite.vibe.app.lib_commons.thirdlib.pickerview.view.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
   public float velocity;
   public final WheelView wheelView;
   public final float initialVelocity;

   public FlingTask(WheelView wheelView, float initialVelocity) {
      this.wheelView = wheelView;
      this.initialVelocity = initialVelocity;
      this.velocity = Integer.MAX_VALUE;
   }

   @Override
   public void run() {
      // Integer.MAX_VALUE marks the first run; the starting velocity is clamped to +/-2000
      if (this.velocity == Integer.MAX_VALUE) {
         if (Math.abs(this.initialVelocity) > 2000.0F) {
            boolean positive;
            if (this.initialVelocity > 0.0F) {
               positive = true;
            } else {
               positive = false;
            }

            if (positive) {
               this.velocity = 2000.0F;
            } else {
               this.velocity = -2000.0F;
            }
         } else {
            this.velocity = this.initialVelocity;
         }
      }

      if (!(Math.abs(this.velocity) >= 0.0F && Math.abs(this.velocity) <= 20.0F)) {
         // Example: velocity 2000 lowers totalScrollY by 20, and velocity 150 by 1, since the
         // division is truncated toward zero.
         int yOffset = (int)((float)this.velocity / 100.0F);
         WheelView view = this.wheelView;
         view.setTotalScrollY(view.getTotalScrollY() - (float)yOffset);
         // Unless akd is set, scrolling is bounded. With itemHeight 50, initPosition 2 and 10
         // items, the limits are -100 and 350. Within a quarter item of a limit, that limit moves
         // to the position before this step.
         if (!this.wheelView.akd) {
            float itemHeight = this.wheelView.getItemHeight();
            float top = -((float)this.wheelView.getInitPosition()) * itemHeight;
            float bottom = (float)(this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
            double height = (double)itemHeight;
            if (this.wheelView.getTotalScrollY() - 0.25D * height < (double)top) {
               top = this.wheelView.getTotalScrollY() + (float)yOffset;
            } else if (this.wheelView.getTotalScrollY() + 0.25D * height > (double)bottom) {
               bottom = this.wheelView.getTotalScrollY() + (float)yOffset;
            }

            // Reaching a bound clamps totalScrollY to it and sets velocity to ±40. The decrement
            // below leaves ±20, so the next run ends the fling.
            if (this.wheelView.getTotalScrollY() <= top) {
               this.velocity = 40.0F;
               this.wheelView.setTotalScrollY((int)top);
            } else if (this.wheelView.getTotalScrollY() >= bottom) {
               this.wheelView.setTotalScrollY((int)bottom);
               this.velocity = -40.0F;
            }
         }

         if (this.velocity < 0.0F) {
            this.velocity += 20.0F;
         } else {
            this.velocity -= 20.0F;
         }

         this.wheelView.getHandler().sendEmptyMessage(1000);
      } else {
         this.wheelView.Dz();
         this.wheelView.getHandler().sendEmptyMessage(2000);
      }

   }
}
