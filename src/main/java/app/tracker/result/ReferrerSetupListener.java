/*
 * Receives the connection callbacks of the Android install referrer client for one
 * GoogleReferrerJob and turns them into that job's outcome. A lost connection or any setup code
 * other than OK goes to GoogleReferrerJob.reportStatus. An OK code reads the details through the
 * job's client while holding GoogleReferrerJob.lock, then disconnects and posts the finished
 * result back to the job.
 */
package app.tracker.result;

import job.task.DefaultTaskResult;

import app.jobs.JobContext;

import StringDecoder.StringDecoder;

import com.android.installreferrer.api.InstallReferrerStateListener;

public final class ReferrerSetupListener implements InstallReferrerStateListener {

	public final GoogleReferrerJob job;
	public final JobContext callback;

	public ReferrerSetupListener(GoogleReferrerJob referrerJob, JobContext jobCallback) {
		job = referrerJob;
		callback = jobCallback;
	}

	// Called only when
	// referrer service connection could not be established
	// or has been lost even after establishing a connection
	@Override
	public final void onInstallReferrerServiceDisconnected() {
		// A dropped connection gets the same status as setup code -1, so both paths end in the
		// same handling.
		GoogleReferrerJob.jobKey.verbose(StringDecoder.decode("R dcrteeidincnle reoctenefsr"));

		ReferrerStatus action = ReferrerStatus.ServiceDisconnected;
		GoogleReferrerJob.reportStatus(job, callback, action);
	}

	// Called when the setup process is complete
	@Override
	public final void onInstallReferrerSetupFinished(int responseCode) {
		try {
			// Map the setup response code to a status
			ReferrerStatus status;
			// Codes -1 through 4 each map to their own status; any other value, for example 7,
			// falls to OtherError.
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
				case 4:
					status = ReferrerStatus.PermissionError;
					break;
				default:
					status = ReferrerStatus.OtherError;
					break;
			}

			GoogleReferrerJob.jobKey.verbose(
					StringDecoder.decode("R sniue ihei w eisrutrptleesfhc tnstre dtaf") + status
			);

			if (status == ReferrerStatus.Ok) {
				// The null check and the read share the job's lock, so code that clears the client
				// under the same lock cannot run between them.
				synchronized (GoogleReferrerJob.lock) {
					if (job.referrerClient == null) {
						GoogleReferrerJob.reportStatus(
								job,
								callback,
								ReferrerStatus.MissingDependency
						);
						return;
					}

					GatherResult result = GoogleReferrerJob.buildResult(
							job, job.referrerClient
					);
					// The result is built before disconnecting because the details are read
					// through the live client.
					job.disconnectClient();
					job.postAsync(DefaultTaskResult.completeWith(result));
				}
			}
			else {
				GoogleReferrerJob.reportStatus(job, callback, status);
			}
		}
		catch (Throwable error) {
			String errorMessage = error.getMessage();

			String msg = StringDecoder.decode("Uohrldeb etraen  ra  :eeferrt")
					+ errorMessage;
			GoogleReferrerJob.jobKey.verbose(msg);

			GoogleReferrerJob.reportStatus(
					job, callback, ReferrerStatus.MissingDependency
			);
		}
	}
}
