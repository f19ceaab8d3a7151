/*
 * Static holder for a shared InstallReferrerClient, which stays null until some code assigns it.
 */
package app.util7;

import com.android.installreferrer.api.InstallReferrerClient;

public final class InstallReferrerHolder {
    public static InstallReferrerClient client;
}
