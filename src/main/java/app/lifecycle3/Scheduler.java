/*
 * Drives a pair of Task2 objects frame by frame, sharing one PlaybackController between them. Each
 * advance call may first resynchronise frameIndex to targetFrame, then updates stallCount,
 * dispatches onFrame with the current index to every task, and finally increments frameIndex.
 * Callers set targetFrame; advance owns the frameIndex and stallCount updates.
 */
package app.lifecycle3;

import app.dispatch2.AppUtils;
import app.layout.TaskHolder;
import app.lifecycle.impl.TaskImpl;
import app.player.PlaybackController;

import StringDecoder.StringDecoder;

import java.util.List;

public final class Scheduler {

  public int frameIndex;
  public int targetFrame;
  public int stallCount;
  public final TaskHolder primaryTask;
  public final List<Task2> tasks;

  public Scheduler(PlaybackController context2) {
    TaskHolder holder = new TaskHolder(context2);
    this.primaryTask = holder;
    // Both tasks receive the same controller; primaryTask keeps a typed reference to the holder.
    this.tasks = AppUtils.listOf(new Task2[]{holder, new TaskImpl(context2)});
  }
  public final void advance() {
    // Resync rule: jump when the target is more than one frame ahead or after four stalled calls.
    // Example: frameIndex 3 and targetFrame 6 gives 6 > 4, so frameIndex becomes 6. If frameIndex
    // runs past a fixed target, stallCount climbs until 4 and the index snaps back to it.
    if (this.targetFrame > this.frameIndex + 1 || this.stallCount >= 4) {
      StringDecoder.decode("AelalmnaurAarM.ePPnnigminigy");
      StringDecoder.decode("jm emdrp=xufnI ea");
      StringDecoder.decode(",nodxe=cIeedd");
      StringDecoder.decode(",ffTmsiiDfearme=");
      this.frameIndex = this.targetFrame;
    }
    // A call counts as stalled whenever the index differs from the target before dispatch.
    if (this.targetFrame == this.frameIndex) {
      this.stallCount = 0;
    } else {
      this.stallCount = this.stallCount + 1;
    }
    StringDecoder.decode("AelalmnaurAarM.ePPnnigminigy");
    StringDecoder.decode("oieR ernedgnmfdnna=xreI");
    for (Task2 task : this.tasks) {
      task.onFrame(this.frameIndex);
    }
    this.frameIndex = this.frameIndex + 1;
  }
}
