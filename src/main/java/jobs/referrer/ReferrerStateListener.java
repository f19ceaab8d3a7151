/*
 * Declares no members of its own; SamsungReferrerJob passes a new instance to startConnection.
 */
package jobs.referrer;

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener;

public final class ReferrerStateListener implements InstallReferrerStateListener {
}
