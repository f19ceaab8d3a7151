/*
 * Runs on each timer tick. When the second value of the pair from
 * SystemCallTrigger.checkCallEligibility() is true, it logs, cancels the previously stored job if
 * there is one, and launches a new PeriodicSyncJob on the default dispatcher. It stores the new
 * job back in SystemCallTrigger.job.
 */
package app.util7;

import java.util.Timer;
import java.util.TimerTask;

import app.core4.Logger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class PeriodicSyncTask extends TimerTask {
  @Override
  public final void run() {
    Timer timer = SystemCallTrigger.timer;
    if ((Boolean) SystemCallTrigger.checkCallEligibility().getSecond()) {
      Logger.info(StringDecoder.StringDecoder.decode("SlyHeeeaClptslmr"), StringDecoder.StringDecoder.decode("rsesel  tyauqcsl"));
      Job job = SystemCallTrigger.job;
      if (job != null) {
        // Cancels the previous fetch before the reference is replaced, so the stored job is always
        // the newest launch.
        job.cancel(null);
      }
      // A new scope is built on each tick. The job is created with a null continuation, and launch
      // makes the running copy through create.
      SystemCallTrigger.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PeriodicSyncJob(2, null));
    }
  }
}
