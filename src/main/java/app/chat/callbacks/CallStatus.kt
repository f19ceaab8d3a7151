package app.chat.callbacks

/**
 * The callbacks a chat row's click lambdas hand their values to: [UidCallbackLambda],
 * [UserUidCallbackLambda] and [ContentCallbackLambda] pass a uid to [uidCallback], [ViewCallbackLambda]
 * a deeplink to [jumpCallback]. The row's owner sets them; until then a uid goes nowhere and a
 * deeplink does nothing.
 */
class CallStatus {
    var uidCallback: ((String?) -> Unit)? = null

    var jumpCallback: (String?) -> Unit = {}
}
