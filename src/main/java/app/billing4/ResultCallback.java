/*
 * Bundles several unrelated callbacks in one class. Each entry point casts the two untyped fields
 * to the types it needs, so an instance works only through the entry point that matches its
 * constructor arguments. The billing entry point finishes one acknowledge attempt: code 0 reports
 * success, resets the manager's syncVersion counter and sends the purchase info. Other codes retry
 * acknowledgement until the third consecutive failure, which resets the counter, reports the
 * failure and notifies error 6.
 */
package app.billing4;

import StringDecoder.StringDecoder;

import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.netease.nimlib.push.net.lbs.a;
import app.task2.Executable;
import job.task.JobTask;
import job.task.DefaultTaskResult;
import job.task.WorkerMode;
import app.tasks.JobContext;
import app.crypto.PayReporter;
import app.core.Logger;
import text.TextFormat;

import java.lang.reflect.Type;
import java.util.concurrent.CountDownLatch;

public final class ResultCallback implements com.android.billingclient.api.eu, ListenerSet.Event, ObjectConstructor, Executable, a.a_2 {

    /**
     * Read only by invoke: 1 forwards an exception event, and any other value forwards a tracks
     * event.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public ResultCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object construct() {
        return ConstructorConstructor.mq((InstanceCreator) this.first, (Type) this.second);
    }

    @Override
    public final void run() {
        JobTask manager = (JobTask) this.first;
        JobContext context = (JobContext) this.second;
        Object result = JobTask.LOCK;
        // Only an unfinished task is moved to a timed-out result carrying -1L; the last argument
        // passes along whether it is still running.
        if (!manager.isCompleted()) {
            manager.transition(context, new DefaultTaskResult<>(WorkerMode.TimedOut, null, -1L), manager.isRunning());
        }
    }

    @Override
    public final void fE(com.android.billingclient.api.lO result) {
        BillingManager manager = (BillingManager) this.first;
        Purchase purchase = (Purchase) this.second;
        int i = result.h1;
        if (i == 0) {
            int reportCode = PayReporter.defaultCode;
            PayReporter.EventReporter.reportPurchase(
                    manager.userId,
                    manager.appId,
                    StringDecoder.decode("badlns_eg_kieoniclcuwlg"),
                    manager.userInfo,
                    (String) purchase.cv().get(0),
                    purchase.oN(),
                    manager.getSkuType((String) purchase.cv().get(0)),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // A success clears the manager's consecutive-failure count.
            manager.syncVersion = 0;
            manager.sendPurchaseInfo(purchase);
            return;
        }

        // The counter lives on the manager. Failures 1 and 2 retry through
        // acknowledgePurchaseOnly; failure 3 gives up and resets it to 0.
        manager.syncVersion++;
        if (manager.syncVersion < 3) {
            Logger.logError(BillingManager.TAG, "acknowledging fail and retry, code: " + i + " msg: " + result.cv);
            manager.acknowledgePurchaseOnly(purchase);
        } else {
            manager.syncVersion = 0;
            Logger.logError(BillingManager.TAG, "acknowledging fail, code: " + i + " msg: " + result.cv);
            int reportCode = PayReporter.defaultCode;
            PayReporter.EventReporter.reportPurchase(
                    manager.userId,
                    manager.appId,
                    StringDecoder.decode("badik_nellieclfwogi_ganl"),
                    manager.userInfo,
                    (String) purchase.cv().get(0),
                    purchase.oN(),
                    manager.getSkuType((String) purchase.cv().get(0)),
                    ((Integer) result.h1).toString(),
                    result.cv);
            // Unlike the consume path, the final acknowledge failure does not send the purchase
            // info; it only reports and notifies error 6.
            manager.notifyError(6, TextFormat.join("acknowledging fail, code: ", result.h1, " msg: ", result.cv));
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Same two fields, different casts: kind picks whether second is treated as an Exception
        // or as Tracks.
        switch (this.kind) {
            case 1:
                DefaultAnalyticsCollector.Q7((AnalyticsListener.EventTime) this.first, (Exception) this.second, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.aMx((AnalyticsListener.EventTime) this.first, (Tracks) this.second, (AnalyticsListener) obj);
                return;
        }
    }

    @Override
    public final void onObtainedSupportive(Boolean bool) {
        // Forwards the Boolean array, the latch and the received value to a static helper.
        a.oN((Boolean[]) this.first, (CountDownLatch) this.second, bool);
    }
}
