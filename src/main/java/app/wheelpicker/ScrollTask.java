/*
 * Timer task that moves a WheelView by a set distance. velocity is the distance still to cover,
 * and each run moves totalScrollY by a tenth of it, at least 1, and subtracts that step. When at
 * most 1 is left, or a step would cross a scroll bound, it calls Dz and sends 3000; otherwise it
 * sends 1000.
 */
package app.wheelpicker;

import com.prirerex.lite.vibe.app.lib_commons.thirdlib.pickerview.view.WheelView;

import java.util.TimerTask;

public final class ScrollTask extends TimerTask {
   public int velocity;
   public final WheelView wheelView;
   public final int initialVelocity;
   public int step;

   public ScrollTask(WheelView wheelView, int initialVelocity) {
      this.wheelView = wheelView;
      this.initialVelocity = initialVelocity;
      this.velocity = Integer.MAX_VALUE;
      this.step = 0;
   }

   @Override
   public void run() {
      if (this.velocity == Integer.MAX_VALUE) {
         this.velocity = this.initialVelocity;
      }

      // Example: from 25, steps of 2 reach 19, then steps of 1 reach 1, where the task stops after
      // moving 24. Below 10 the truncated tenth is 0, which is forced to ±1.
      this.step = (int)((float) this.velocity * 0.1F);
      if (this.step == 0) {
         if (this.velocity < 0) {
            this.step = -1;
         } else {
            this.step = 1;
         }
      }

      if (Math.abs(this.velocity) <= 1) {
         this.wheelView.Dz();
         this.wheelView.getHandler().sendEmptyMessage(3000);
      } else {
         WheelView view = this.wheelView;
         view.setTotalScrollY(this.wheelView.getTotalScrollY() + (float) this.step);
         if (!this.wheelView.akd) {
            float itemHeight = this.wheelView.getItemHeight();
            float top = -((float) this.wheelView.getInitPosition()) * itemHeight;
            float bottom = (float)(this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
            // The step that reached a bound is undone and the task ends there, with no bounce.
            if (this.wheelView.getTotalScrollY() <= top || this.wheelView.getTotalScrollY() >= bottom) {
               view = this.wheelView;
               view.setTotalScrollY(view.getTotalScrollY() - (float) this.step);
               this.wheelView.Dz();
               this.wheelView.getHandler().sendEmptyMessage(3000);
               return;
            }
         }

         this.wheelView.getHandler().sendEmptyMessage(1000);
         this.velocity -= this.step;
      }

   }
}
