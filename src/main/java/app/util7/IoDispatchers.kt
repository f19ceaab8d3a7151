package app.util7

import com.android.installreferrer.api.InstallReferrerClient

/**
 * The Play install-referrer connection InstallReferrerListener reads the referrer from and then
 * ends; null until a connection is started.
 */
object IoDispatchers {
    @JvmField
    var referrerClient: InstallReferrerClient? = null
}
