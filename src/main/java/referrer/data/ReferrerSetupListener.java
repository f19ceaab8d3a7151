/*
 * Receives the Huawei install referrer client's connection callbacks for one ReferrerJob and turns
 * them into that job's outcome. A dropped connection or any setup code other than OK goes to
 * ReferrerJob.reportStatus, which may schedule a retry. An OK code builds the result from the
 * job's client under ReferrerJob.lock, disconnects, and posts the result straight to the job.
 */
package referrer.data;

import app.tracker.result.ReferrerStatus;
import job.task.DefaultTaskResult;
import job.task.TaskResult;

import app.jobs.JobContext;

import StringDecoder.StringDecoder;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

public final class ReferrerSetupListener implements InstallReferrerStateListener {

    public final ReferrerJob job;
    public final JobContext callback;

    public ReferrerSetupListener(ReferrerJob  referrerJob, JobContext jobCallback) {
        job = referrerJob;
        callback = jobCallback;
    }

    // Called only when
    // referrer service connection could not be established
    // or has been lost even after establishing a connection
    @Override public final void onInstallReferrerServiceDisconnected() {
        ReferrerJob.logger7.verbose(StringDecoder.decode("R dcrteeidincnle reoctenefsr"));

        // ServiceDisconnected counts as supported, so reportStatus retries while the count is
        // under the limit.
        var action = ReferrerStatus.ServiceDisconnected;
        ReferrerJob.reportStatus(job, callback, action);
    }

    // Called when the setup process is complete
    @Override public final void onInstallReferrerSetupFinished(int responseCode) {
        try {
            // Map the setup response code to a status
            ReferrerStatus status;
            // Codes -1 through 3 are mapped; there is no case 4 here, so 4 joins every other code
            // in OtherError.
            switch (responseCode) {
                case -1:
                    status = ReferrerStatus.ServiceDisconnected;
                    break;
                case 0:
                    status = ReferrerStatus.Ok;
                    break;
                case 1:
                    status = ReferrerStatus.ServiceUnavailable;
                    break;
                case 2:
                    status = ReferrerStatus.FeatureNotSupported;
                    break;
                case 3:
                    status = ReferrerStatus.DeveloperError;
                    break;
                default:
                    status = ReferrerStatus.OtherError;
                    break;
            }

            String xStatus = String.valueOf(status);
            String msg = StringDecoder.decode(
                    "R sniue ihei w eisrutrptleesfhc tnstre dtaf"
            ) + xStatus;
            ReferrerJob.logger7.verbose(msg);

            if (status == ReferrerStatus.Ok) {
                // This is the same lock used by execute and disconnectClient, so a non-null client
                // here has not yet passed through disconnectClient.
                synchronized (ReferrerJob.lock) {
                    InstallReferrerClient referrerClient = job.client;
                    // Null means disconnectClient already ran, for example in the timeout branch
                    // of execute.
                    if (referrerClient == null) {

                        ReferrerJob.reportStatus(
                                job,
                                callback,
                                ReferrerStatus.MissingDependency
                        );
                        return;
                    }

                    ReferrerResult result = ReferrerJob.buildResult(
                            job, referrerClient
                    );
                    // The NoData or MissingDependency results from buildResult are posted directly
                    // below and skip the retry logic in reportStatus.
                    job.disconnectClient();

                    TaskResult completedAsync
                            = DefaultTaskResult.completeWith(result);
                    job.postAsync(completedAsync);
                }
            }
            else {
                ReferrerJob.reportStatus(
                        job, callback, status
                );
            }
        }
        catch (Throwable error)   {
            String errorMessage = error.getMessage();

            String errMsg = StringDecoder.decode(
                    "Uohrldeb etraen  ra  :eeferrt"
            ) + errorMessage;
            ReferrerJob.logger7.verbose(errMsg);

            ReferrerJob.reportStatus(
                    job, callback, ReferrerStatus.MissingDependency
            );
        }
    }
}
