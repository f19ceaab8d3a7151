/*
 * Runs a Google sign-in through Credential Manager, after first checking that Google Play services
 * are usable. If they are not, it shows the Play services error dialog and stores the sign-in
 * launch in onResolution. onPlayServicesResult then runs that launch after a RESULT_OK with
 * request code 105. The launch passes the Credential Manager response to handleCredentialResult,
 * which accepts only Google ID token credentials and routes them by request code: 103 goes to
 * saveThirdPartyInfo and 104 goes to submitCredential. Failures at each stage are logged and
 * reported through AnalyticsReporter, and onSignInError clears the stored credential state.
 */
package app.login.facebook

import StringDecoder.StringDecoder
import android.app.Activity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import base.BaseActivity
import app.common.AppConfig
import app.common.StringEncoder
import app.core4.Logger
import app.login2.LoginSession
import app.login2.loginWithThirdParty
import app.report2.AnalyticsReporter
import app.platform.Registry2 as StatsManager
import app.analytics.ConfigBuilder as StatsEvent
import app.core4.ActivityTracker as ActivityChecks
import app.util3.AppUtils
import com.prirerex.ext.model.ThirdInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Helper class for Google Sign-In using Credential Manager.
 * 
 * This helper encapsulates the Google Sign-In flow using the
 * Android Credential Manager API.
 */
class GoogleSignInHelper(var activity: Activity?) {

    /**
     * One GoogleApiAvailability instance serves the availability check, the error text, the
     * resolvability test and the error dialog.
     */
    @JvmField
    val apiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    /**
     * Holds the deferred sign-in launch that startSignIn sets when Play services need resolution.
     * The default is a no-op, so onPlayServicesResult does nothing if it runs before any failed
     * check.
     */
    var onResolution: () -> Unit = {}
    init {
        // A LoginSession is built only when the activity is a BaseActivity. For a null or other
        // activity this step is skipped, and the created object is not kept.
        if (activity is BaseActivity) {
            LoginSession(activity as BaseActivity)
        }
    }

    /**
     * Start Google Sign-In flow.
     * 
     * @param isBind true selects request code 103, false selects 104
     */
    fun startSignIn(isBind: Boolean) {
        // The lambda captures isBind, so the request code is fixed when startSignIn is called,
        // even if onResolution runs it later. It sends a stats event on every run, but it queries
        // Credential Manager only when the activity is a BaseActivity.
        val triggerAuth: () -> Unit = {
            val actionCode = if (isBind) 103 else 104
            val currentActivity = activity as? BaseActivity
            
            val source = StringDecoder.decode("gorltigtn_egsoo_la")
            val message = "$currentActivity,$actionCode"
            val event = StatsManager.getService(StringDecoder.decode("goglpo_golsrnirs_eego")) as StatsEvent
            event.withParam(StringDecoder.decode("soinbcaut_"), source)
            event.withParam(StringDecoder.decode("mgs"), message)
            event.flush()

            if (currentActivity != null) {
                // Work runs on Dispatchers.IO in the activity's lifecycle scope, so it is
                // cancelled with the activity. handleCredentialResult also runs on this IO thread.
                currentActivity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    // runCatching also catches coroutine cancellation. The CancellationException
                    // is rethrown first so that a lifecycle cancel still stops the coroutine
                    // instead of being reported as a sign-in failure.
                    runCatching {
                        // The request carries a single Sign in with Google option, built from the
                        // server client id that AppConfig supplies.
                        val options = ArrayList<GetSignInWithGoogleOption>()
                        options.add(
                            GetSignInWithGoogleOption.Builder(
                                AppConfig.getInstance().googleServerClientId()
                            ).build()
                        )
                        val request = GetCredentialRequest(options.toList())
                        // getCredential suspends until the user picks an account or dismisses the
                        // sheet. A dismissal or a lack of credentials surfaces as an exception
                        // that is handled below.
                        val response = CredentialManager.create(currentActivity)
                            .getCredential(currentActivity, request)
                        handleCredentialResult(this@GoogleSignInHelper, response, actionCode)
                    }.exceptionOrNull()?.let { e ->
                        if (e is CancellationException) throw e
                        // A user dismissal is only logged. It is not wrapped in a SignInError, but
                        // it still reaches the showIfAllowed call and the analytics report below.
                        if (e is GetCredentialCancellationException) {
                            Logger.e(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("gocealnl: ggo nleioc") + e)
                        } else {
                            // The SignInError code is chosen by exception kind: the Credential
                            // Manager type string, the Play status code as text (for example
                            // statusCode 7 gives "7"), or a fixed code for anything else.
                            val error = when (e) {
                                is GetCredentialException -> SignInError(
                                    e.type,
                                    e.message ?: StringDecoder.decode(""),
                                    e.message ?: StringDecoder.decode("FutitdGtidrxleEeeptlea eCioneca ond "),
                                    e
                                )
                                is ApiException -> SignInError(
                                    e.statusCode.toString(),
                                    e.message ?: StringDecoder.decode(""),
                                    e.message ?: (StringDecoder.decode("Fuio pneclAa ixdieotEtdep (") + e.statusCode + ")"),
                                    e
                                )
                                else -> SignInError(
                                    StringDecoder.decode("G_RPRE"),
                                    e.message ?: StringDecoder.decode(""),
                                    e.message ?: (StringDecoder.decode("Fuloe ddtia e ") + e::class.simpleName + ")"),
                                    e
                                )
                            }
                            Logger.e(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("goo rl nlorergigo e") + error)
                        }
                        // Runs after every failure, including cancellation by the user.
                        AppUtils.showIfAllowed()
                        // Reports the raw exception message, which may be null.
                        AnalyticsReporter.reportFull(
                            -1, StringDecoder.decode("srEnrrngoIi"),
                            e.message, StringDecoder.decode("gplig_no"), StringDecoder.decode("")
                        )
                    }
                }
            }
        }

        // With a null activity, startSignIn does nothing, not even the stats event inside
        // triggerAuth.
        activity?.let { act ->
            try {
                // Checks availability against a fixed minimum version code. Any result other than
                // success takes the resolution path.
                val resultCode = apiAvailability.isGooglePlayServicesAvailable(
                    act,
                    230815045
                )
                val resultDesc = apiAvailability.getErrorString(resultCode)
                // The code is wrapped in a ConnectionResult only to read isSuccess.
                val connResult = ConnectionResult(resultCode)
                
                if (!connResult.isSuccess) {
                    val isResolvable = apiAvailability.isUserResolvableError(resultCode)
                    // The launch is stored before the dialog appears, so a successful resolution
                    // can resume the sign-in through onPlayServicesResult.
                    onResolution = triggerAuth
                    val errMsg = StringDecoder.decode("rdCto=usele") + resultCode + StringDecoder.decode(",oeSts=rrledutC") + resultDesc + StringDecoder.decode(",blseoa=evrl") + isResolvable
                    Logger.e(StringDecoder.decode("GgcoengvSLeirooeli"), errMsg)

                    // getErrorDialog may return null for codes that have no dialog. Request code
                    // 105 must match the check in onPlayServicesResult, and the listener receives
                    // the resolvability flag and message.
                    val dialog = apiAvailability.getErrorDialog(
                        act, resultCode, 105,
                        FacebookCancelListener(isResolvable, errMsg)
                    )
                    // When ActivityChecks reports the activity gone, the dialog is never shown and
                    // the status is recorded as false.
                    val isShowing = if (ActivityChecks.isActivityGone(act)) {
                        Logger.i(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("doas lwoig tohn"))
                        false
                    } else {
                        dialog?.show()
                        // The flag is true only when a dialog existed and show was called on it.
                        dialog != null
                    }

                    val displayStatus = StringDecoder.decode("doSgh=lawoi") + isShowing
                    // The display status and the error message are sent joined by a comma.
                    AnalyticsReporter.reportFull(
                        -1, StringDecoder.decode("gepparUdg"),
                        displayStatus + "," + errMsg,
                        StringDecoder.decode("gplig_no"), StringDecoder.decode("")
                    )
                } else {
                    // Play services are usable, so sign-in starts right away and onResolution
                    // stays unchanged.
                    triggerAuth()
                }
            } catch (e: Exception) {
                // Any exception thrown during the check or the dialog setup ends the flow here.
                // Sign-in is not attempted and the message is reported.
                Logger.e(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("sho rc=keerervcer r") + e)
                AnalyticsReporter.reportFull(
                    -1, StringDecoder.decode("seCrhkvrcee"),
                    e.message.toString(), StringDecoder.decode("gplig_no"), StringDecoder.decode("")
                )
            }
        }
    }


    /**
     * Handle Google Play Services resolution result.
     * 
     * @param requestCode Should be 105
     * @param resultCode Result of the resolution, should be Activity.RESULT_OK.
     */
    fun onPlayServicesResult(requestCode: Int, resultCode: Int) {
        // Only request code 105 is handled, and other codes are ignored. onResolution is not
        // reset, so a second RESULT_OK would launch sign-in again.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            onResolution()
        } else if (requestCode == 105) {
            // Any other result for 105, such as RESULT_CANCELED, is logged, and the result code is
            // reported.
            Logger.e(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("cnealc"))
            AnalyticsReporter.reportFull(
                -1,
                StringDecoder.decode("glrpcakelaVbC"),
                StringDecoder.decode("rdCto=usele") + resultCode, StringDecoder.decode("gplig_no"), StringDecoder.decode("")
            )
        }
    }

    /**
     * Handle sign-in error by clearing credentials.
     * 
     * @param errorMessage Error message for analytics.
     */
    fun onSignInError(errorMessage: String) {
        // The error is reported before the clear starts and regardless of whether it succeeds, so
        // a report goes out even when the activity is not a FragmentActivity.
        AnalyticsReporter.reportFull(
            -1, StringDecoder.decode("celeranrcdiaet_l"),
            errorMessage, StringDecoder.decode("gplig_no"), StringDecoder.decode("")
        )

        // Clear the stored credential state
        (activity as? FragmentActivity)?.let { fragmentActivity ->
            val request = ClearCredentialStateRequest()
            // Credential Manager for the clear is created from the application context, and the
            // clear is skipped entirely when the activity is not a FragmentActivity.
            val appContext = fragmentActivity.applicationContext
            // The clear is tied to the activity's lifecycle and is dropped if the activity is
            // destroyed first.
            fragmentActivity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                // A failure to clear is only logged, not reported.
                runCatching {
                    CredentialManager.create(appContext).clearCredentialState(request)
                    Logger.i(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("gnedlerarpc acit le"))
                }.exceptionOrNull()?.let { e ->
                    Logger.e(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("lorteurg eoog lrogo ") + e)
                }
            }
        }
    }

    companion object {
        /**
         * Submit credential to account service.
         */
        @JvmStatic
        fun submitCredential(credential: GoogleIdTokenCredential) {
            // Sends the plain, unencoded profile JSON along with the ID token to
            // loginWithThirdParty.
            Logger.i(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("bltencodnuiocAGog"))
            val auth = ThirdPartyAuth.AuthHolder.instance
            val idToken = credential.idToken
            val id = credential.id
            val profileJson = toJson(credential, false)
            val platform = StringDecoder.decode("goloeg")
            // prepareLogin runs synchronously before the login is launched, so it always happens
            // first.
            auth.prepareLogin()
            // The login runs on GlobalScope, so it outlives the activity that started the sign-in.
            GlobalScope.launch(Dispatchers.IO) {
                loginWithThirdParty(id, profileJson, platform, idToken)
            }
        }

        @JvmStatic
        fun toJson(credential: GoogleIdTokenCredential, encoded: Boolean): String {
            // The JSON holds the id and display name, and the picture URI only when present.
            // Android's JSONObject.put drops a key whose value is null, so a null display name
            // leaves that key out.
            val jsonObject =  JSONObject()
            try {
                jsonObject.put(StringDecoder.decode("eialm"), credential.id)
                jsonObject.put(StringDecoder.decode("dayaNepsmli"), credential.displayName)
                credential.profilePictureUri?.also { jsonObject.put(StringDecoder.decode("phtrUolo"), it.toString()) }
                // With encoded true, the JSON text goes through StringEncoder; otherwise it is
                // returned as is.
                return jsonObject.toString().run {
                    if (encoded) StringEncoder.encode(this) else this
                }
            } catch (e: JSONException) {
            }
            // Reached only when JSONObject throws, which makes this fallback the result.
            return StringDecoder.decode("")
        }

        /**
         * Handle credential retrieved from Credential Manager.
         */
        @JvmStatic
        fun handleCredentialResult(helper: GoogleSignInHelper, response: GetCredentialResponse, requestCode: Int) {
            // There are three outcomes: a parsed Google ID token is routed and returns early,
            // while a parse failure or any other credential type is logged, reported and ends at
            // showIfAllowed.
            val credential = response.credential

            // Only Google ID token credentials are accepted
            if (credential is CustomCredential) {
                // The type string must match exactly. Any other custom credential falls into the
                // unexpected-type branch.
                if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    try {
                        val googleCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        // Request codes other than 103 and 104 still parse the credential, then
                        // return without doing anything.
                        when (requestCode) {
                            103 -> saveThirdPartyInfo(googleCredential)
                            104 -> submitCredential(googleCredential)
                        }
                        // Returning here skips showIfAllowed, which runs only on the failure
                        // paths.
                        return
                    } catch (e: GoogleIdTokenParsingException) {
                        Logger.e(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("R llkovvgesa  pdgoeninidcdr nn ie oeiaeseoet"), e)
                        AnalyticsReporter.reportFull(
                            -1, StringDecoder.decode("irsaPrEroedr"),
                            e.message, StringDecoder.decode("gplig_no"), StringDecoder.decode("")
                        )
                    }
                } else {
                    // This branch covers a CustomCredential whose type is not the Google ID token
                    // type.
                    Logger.e(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("Ueonppdxettcefn ceydlaeter i "))
                    AnalyticsReporter.reportFull(
                        -1, StringDecoder.decode("icdeepdeptynUTxe"),
                        credential.toString(), StringDecoder.decode("gplig_no"), StringDecoder.decode("")
                    )
                }
            } else {
                // Same log as above but a different analytics event, used for credentials that are
                // not a CustomCredential at all.
                Logger.e(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("Ueonppdxettcefn ceydlaeter i "))
                AnalyticsReporter.reportFull(
                    -1, StringDecoder.decode("uexpdcetyenTpe"),
                    credential.toString(), StringDecoder.decode("gplig_no"), StringDecoder.decode("")
                )
            }

            // Reached after a parse error or an unexpected credential type.
            AppUtils.showIfAllowed()
        }

        @JvmStatic
        fun saveThirdPartyInfo(credential: GoogleIdTokenCredential) {
            // Handles request code 103 and builds a ThirdInfo from the credential instead of
            // logging in.
            Logger.i(StringDecoder.decode("GgcoengvSLeirooeli"), StringDecoder.decode("hglitIdsnSenenaRlu"))
            val profilePhoto = credential.profilePictureUri
            val info = ThirdInfo().apply {
                id = credential.id
                idToken = credential.idToken
                source = StringDecoder.decode("goloeg")
                name = credential.displayName
                // extra stores the encoded JSON, unlike submitCredential, which sends plain JSON.
                extra = toJson(credential, true)
                // A missing profile picture leaves avatar set to the fallback string rather than
                // null.
                avatar = profilePhoto?.toString() ?: StringDecoder.decode("")
            }

            // The info is reported first, and a stats service is then fetched and flushed.
            ThirdPartyAuth.AuthHolder.instance.reportThirdInfo(info, StringDecoder.decode("cskhroeceret_"))

            (StatsManager.getService(StringDecoder.decode("gooilunl_gsgo_ec")) as StatsEvent).flush()
        }
    }
}
