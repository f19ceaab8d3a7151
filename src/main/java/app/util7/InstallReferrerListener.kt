/*
 * Reads the Play install referrer once the referrer service reports setup finished, and saves two
 * of its utm values in TokenStore preferences. The callback hands its work to CoroutineLauncher on
 * limitedScope, reads the referrer from IoDispatchers.referrerClient, ends that connection, then
 * splits the referrer into pieces and keeps only well-formed two-part pairs.
 */
package app.util7

import app.flow.AppScope.limitedScope
import app.prefs3.TokenStore
import app.text.StringUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import StringDecoder.CoroutineLauncher
import StringDecoder.StringDecoder

class InstallReferrerListener : InstallReferrerStateListener {
    /**
     * A disconnect is ignored; nothing here reconnects or clears the client.
     */
    override fun onInstallReferrerServiceDisconnected() {

    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        CoroutineLauncher.launch(limitedScope) {
            // Any other response code does nothing, so nothing is stored.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                // Successfully connected to the Google Play Install Referrer Service
                // Parse the referrer and store its utm parameters
                var installReferrer: String
                // A missing client (the !! throws) or a failed read is caught here, and a decoded
                // fallback string is used instead.
                try {
                    installReferrer =
                        IoDispatchers.referrerClient!!.installReferrer.installReferrer
                } catch (e: Exception) {
                    e.printStackTrace()
                    installReferrer = StringDecoder.decode("")
                }
                try {
                    // This runs after the read because the client can no longer answer requests
                    // once its connection ends.
                    IoDispatchers.referrerClient!!.endConnection()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Referrers containing a key=value pair are parsed, with or without the separator.
                if (StringUtils.contains(installReferrer, StringDecoder.decode("&"), false) || StringUtils.contains(installReferrer, StringDecoder.decode("="), false)) {
                    val referrerParams: List<String> = StringUtils.split(installReferrer, StringDecoder.decode("&"))
                    for (referrerParam in referrerParams) {
                        if (StringUtils.contains(referrerParam, StringDecoder.decode("="), false)) {
                            val param: List<String> = StringUtils.split(referrerParam, StringDecoder.decode("="))
                            // Pieces that split into more or fewer than two parts, such as a key
                            // with no value, are skipped.
                            if (param.size == 2) {
                                if (param[0] == "utm_source") {
                                    // A later utm_source in the same referrer overwrites an
                                    // earlier one under this key.
                                    TokenStore.prefsLazy.value.put(StringDecoder.decode("ucremostu_"), param[1] ?: StringDecoder.decode(""))
                                }
                                if (param[0] == "utm_content") {
                                    TokenStore.prefsLazy.value.put(StringDecoder.decode("uenott_mnct"), param[1] ?: StringDecoder.decode(""))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
