package app.login2

import app.login.facebook.ThirdPartyAuth
import com.prirerex.ext.model.ThirdInfo

/**
 * Signs in with the account a third-party platform handed over (GoogleSignInHelper.submitCredential:
 * the account id, its profile JSON, the platform name and the platform's ID token). It is the
 * thirdLogin request of [thirdPartyLoginCoroutine], reported to the process-wide login notifier
 * that ThirdPartyAuth.prepareLogin made ready; the arguments go in the order
 * ThirdPartyAuth.reportThirdInfo passes them (token as openid, account id as union id).
 */
suspend fun loginWithThirdParty(accountId: String, profileJson: String, platform: String, idToken: String?) {
    val info = ThirdInfo()
    info.source = platform
    info.id = accountId
    info.idToken = idToken
    info.extra = profileJson
    val auth = ThirdPartyAuth.AuthHolder.instance
    auth.ensureState()
    thirdPartyLoginCoroutine(platform, null, auth.authState, idToken, accountId, info)
}
